/*
 * Describes one table entry: its id, position, pax, view type, name, status, group name and
 * colour. The first six fields are public and also have getters and setters, so code may change
 * them either way. group_name and color are reached only through their accessors. Equality depends
 * on position alone, and that is what list lookups such as indexOf, contains and remove use to
 * find a model.
 */
package id.co.torretro.metapos.models;

public class TableDragModel {
    /**
     * Public, so any code can write these fields directly without going through the setters.
     */
    public long id;
    public int position;
    public int pax;
    public int viewType;
    public String tableName;
    public int status;
    private String group_name;
    private String color;

    public TableDragModel() {
    }

    public TableDragModel(long id, int position, int pax, int viewType, String tableName, int status, String group_name, String color) {
        this.id = id;
        this.position = position;
        this.pax = pax;
        this.viewType = viewType;
        this.tableName = tableName;
        this.status = status;
        this.group_name = group_name;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Two models are equal when their positions match, whatever their id, name or status. For
     * example, a model at position 3 equals any other model at position 3. Null or an object of
     * another type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TableDragModel)) {
            return false;
        }
        if (getPosition() == ((TableDragModel) obj).getPosition()){
            return true;
        } else {
            return false;
        }
    }
}

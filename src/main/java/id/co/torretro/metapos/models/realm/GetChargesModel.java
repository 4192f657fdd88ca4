/*
 * Persists one charge in Realm, keyed by charge_id. It holds the owning store id and name, the
 * charge name, a float percentage, an integer type and a boolean flag, all behind accessors that
 * do no checks.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GetChargesModel extends RealmObject
{
    private int store_id;
    /**
     * charge_id is an int that defaults to 0, so two objects written without setting it share key
     * 0; the second then replaces the first under copyToRealmOrUpdate, or makes copyToRealm throw.
     */
    @PrimaryKey
    private int charge_id;
    private String charge_name;
    private float percentage;
    private int charge_type;
    private String store_name;
    private boolean isCharge;

    public GetChargesModel()
    {
    }

    public int getStore_id()
    {
        return store_id;
    }

    public void setStore_id(int store_id)
    {
        this.store_id = store_id;
    }

    public int getCharge_id()
    {
        return charge_id;
    }

    public void setCharge_id(int charge_id)
    {
        this.charge_id = charge_id;
    }

    public String getCharge_name()
    {
        return charge_name;
    }

    public void setCharge_name(String charge_name)
    {
        this.charge_name = charge_name;
    }

    public float getPercentage()
    {
        return percentage;
    }

    public void setPercentage(float percentage)
    {
        this.percentage = percentage;
    }

    public int getCharge_type()
    {
        return charge_type;
    }

    public void setCharge_type(int charge_type)
    {
        this.charge_type = charge_type;
    }

    public String getStore_name()
    {
        return store_name;
    }

    public void setStore_name(String store_name)
    {
        this.store_name = store_name;
    }

    /**
     * The boolean accessors drop the field's is prefix: isCharge() reads and setCharge() writes
     * the isCharge field, which is false until set.
     */
    public boolean isCharge()
    {
        return isCharge;
    }

    public void setCharge(boolean charge)
    {
        isCharge = charge;
    }
}

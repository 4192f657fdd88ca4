/*
 * Exposes the app's custom permission name as a string constant for use in code.
 */
package id.co.torretro.metapos;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "id.co.torretro.metapos.permission.C2D_MESSAGE";
  }
}

/*
 * Holds one custom permission name as a string constant under a nested permission class.
 */
package in.garledor.karshniextrusion;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "in.garledor.karshniextrusion.permission.C2D_MESSAGE";
	}
}

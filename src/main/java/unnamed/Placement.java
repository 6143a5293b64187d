package unnamed;

/**
 * This class names the side of an item on which its icon is drawn.  START and
 * END follow the writing direction of the pen's language.
 */
public final class Placement {
		/**
		 * The private constructor makes these four the only instances, so placements can be
		 * compared with ==.
		 */
		public static final Placement LEFT = new Placement();
		public static final Placement RIGHT = new Placement();
		public static final Placement START = new Placement();
		public static final Placement END = new Placement();
		
		// prevents instantiation
		private Placement() {}
}

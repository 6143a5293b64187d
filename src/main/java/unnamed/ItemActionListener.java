package unnamed;

/**
 * This listener type is invoked to perform an action on a notebook item.
 */
public interface ItemActionListener {
		/**
		 * This is invoked to perform an action on the specified item.
		 * @param notebook the notebook containing the item
		 * @param page the page index of the item
		 */
		void onAction(Notebook notebook, int page);
}

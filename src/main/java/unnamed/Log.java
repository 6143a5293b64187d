package unnamed;

import com.belravan.penlet.Logger;

/**
 * This static class does nothing at all unless a logger has been set.  It isn't intended to
 * perform any sort of println or printStackTrace() operations.
 */
public final class Log {
		/**
		 * While this is null, every message is dropped.
		 */
		private static Logger logger;
		
		// prevents instantiation
		private Log() {}
		
		/**
		 * This method is invoked to set the global <tt>Logger</tt> for this class.
		 * @param log the logger to use
		 */
		public static synchronized void setLogger(Logger log) {
				// Setting the logger and logging share the class lock, so the logger cannot change
				// between the null check and its use.
				logger = log;
		}
		
		/**
		 * This method outputs the message using the {@link #logger}.
		 * @param msg the message to output
		 */
		public static synchronized void debug(String msg) {
				if (logger != null)
						logger.debug(msg);
		}
		
		/**
		 * This method outputs the message using the {@link #logger}.
		 * @param msg the message to output
		 */
		public static synchronized void info(String msg) {
				if (logger != null)
						logger.info(msg);
		}
		
		/**
		 * This method outputs the message using the {@link #logger}.
		 * @param msg the message to output
		 */
		public static synchronized void error(String msg) {
				if (logger != null)
						logger.error(msg);
		}
		
		/**
		 * For example, "a.b.Task", "run", "x" gives "Task.run: x". A null task tag gives "run: x".
		 * Two null tags return msg unchanged, even when msg is null.
		 */
		private static String formatMessage(String taskTag,
				String methodTag, String msg) {
				if (taskTag == null && methodTag == null)
						return msg;
				StringBuffer sb = new StringBuffer();
				if (taskTag == null)
						sb.append(methodTag);
				else {
						String classTag = taskTag;
						int pos = classTag.lastIndexOf('.');
						if (pos >= 0)
								classTag = classTag.substring(pos+1);
						sb.append(classTag);
						if (methodTag != null)
								sb.append('.').append(methodTag);
				}
				if (msg != null)
						sb.append(": ").append(msg);
				return sb.toString();
		}
		
		/**
		 * Formatting runs outside the lock, even when no logger is set.
		 */
		public static void debug(String taskTag, String methodTag, String msg) {
				debug(formatMessage(taskTag, methodTag, msg));
		}
		
		public static void info(String taskTag, String methodTag, String msg) {
				info(formatMessage(taskTag, methodTag, msg));
		}
		
		public static void error(String taskTag, String methodTag, String msg) {
				error(formatMessage(taskTag, methodTag, msg));
		}
}

package atg.search.routing.command.inspect;

import java.util.Map;

/**
 * Stand-in for the search routing system's overview command, which asks a partition's index
 * what it holds.
 */
public class Overview {
	/**
	 * The overview's response: the languages that the index holds.
	 */
	public static class Response {
		/** Language name to document count. */
		private final Map<String, Integer> mLanguages;

		/**
		 * Create a response.
		 * 
		 * @param pLanguages language name to document count
		 */
		public Response(Map<String, Integer> pLanguages) {
			mLanguages = pLanguages;
		}

		/**
		 * Return the indexed languages' names, each with its document count.
		 */
		public Map<String, Integer> getLanguages() {
			return mLanguages;
		}
	}
}

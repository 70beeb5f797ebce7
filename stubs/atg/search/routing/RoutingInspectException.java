package atg.search.routing;

/**
 * Stand-in for the search routing system's exception for an index inspection that fails.
 */
public class RoutingInspectException extends Exception {
}

package atg.servlet;

/**
 * Stand-in for the platform's HTTP request. The library only passes it on and calls none of its
 * members, so it is empty.
 */
public class DynamoHttpServletRequest {
}

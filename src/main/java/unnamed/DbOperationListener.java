/*
 * Narrows ResultListener so every callback receives a DbOperationRequest.
 */
package unnamed;

public interface DbOperationListener<T> extends ResultListener<T, DbOperationRequest> {
}

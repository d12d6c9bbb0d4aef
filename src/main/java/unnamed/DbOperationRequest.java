/*
 * DbRequest whose key is a DbOperation; it adds no other state.
 */
package unnamed;

public final class DbOperationRequest extends DbRequest<DbOperation> {
  public DbOperationRequest(DbOperation id) {
    super(id);
  }
}

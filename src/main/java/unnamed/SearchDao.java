package unnamed;

/**
 * A row of the USER_INFO table; nothing in the app reads or writes one yet, so it holds
 * only its key.
 */
public class SearchDao {
    private Long id;

    public SearchDao() {
    }

    public SearchDao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

package unnamed;

/**
 * A row of the USER table; nothing in the app reads or writes one yet, so it holds
 * only its key.
 */
public class SettingDao {
    private Long id;

    public SettingDao() {
    }

    public SettingDao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

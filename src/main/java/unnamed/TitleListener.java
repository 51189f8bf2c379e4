package unnamed;

/**
 * Told when a bottom tab is selected: its view id and its title.
 */
public interface TitleListener {
    void updateTitle(int tabId, String title);
}

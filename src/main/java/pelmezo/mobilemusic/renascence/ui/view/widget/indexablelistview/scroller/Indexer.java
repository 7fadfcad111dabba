package pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.scroller;

import android.widget.SectionIndexer;

/**
 * Implemented by the adapter of an IndexableListView: its sections are the letters of the index
 * bar, and a touched letter scrolls the list to the section's first row.
 */
public interface Indexer extends SectionIndexer {
}

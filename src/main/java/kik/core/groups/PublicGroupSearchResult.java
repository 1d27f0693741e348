/*
 * Result of one hashtag search: whether that hashtag is available for creation, the group whose
 * hashtag equals the search, and the other groups returned.
 */
package kik.core.groups;

import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;

import java.util.List;

/**
 * A simple POJO class that holds the data returned from a public group search by hashtag
 */
public class PublicGroupSearchResult {
    /**
     * PublicGroupManager takes this from the response's isAvailableForCreation flag.
     */
    private final boolean creationAllowed;
    /**
     * Null when no returned group's hashtag equals the searched one.
     */
    private final DisplayOnlyGroup searchedHashtagGroup;
    private final List<DisplayOnlyGroup> similarHashtagGroups;

    public PublicGroupSearchResult(boolean creationAllowed, DisplayOnlyGroup searchedHashtagGroup, List<DisplayOnlyGroup> similarHashtagGroups) {
        this.creationAllowed = creationAllowed;
        this.searchedHashtagGroup = searchedHashtagGroup;
        // The list reference is kept as passed, with no copy made here, so the getter returns that
        // same list.
        this.similarHashtagGroups = similarHashtagGroups;
    }

    public boolean canCreateHashtag() {
        return creationAllowed;
    }

    public DisplayOnlyGroup getSearchedHashtagGroup() {
        return searchedHashtagGroup;
    }

    public List<DisplayOnlyGroup> getSimilarHashtagGroups() {
        return similarHashtagGroups;
    }
}

package settings;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The product search filters chosen in the filter panel.
 */
@Getter
@Setter
public class SearchFilters {
    /**
     * Lombok generates the accessors; boolean fields get is-prefixed getters, such as isNewOnly.
     */
    private String shop;
    private boolean newOnly;
    private boolean promoOnly;
    private boolean availableOnly;
    private boolean favoritesOnly;
    private String sortField;
    private String sortOrder;
    private boolean rarityOnly;
    // The filter values picked in the value picker; the lists are shared with its adapter.
    private List selectedIds = new ArrayList();
    private List selectedItems = new ArrayList();
    private List extraIds = new ArrayList();
    private List extraItems = new ArrayList();
}

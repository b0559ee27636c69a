package settings;

import lombok.Getter;
import lombok.Setter;

/**
 * The product search filters chosen in the filter panel.
 */
@Getter
@Setter
public class SearchFilters {
    private String shop;
    private boolean newOnly;
    private boolean promoOnly;
    private boolean availableOnly;
    private boolean favoritesOnly;
    private String sortField;
    private String sortOrder;
}

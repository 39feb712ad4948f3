/*
 * Collapsing view contract implemented by RegisterFragment, with no members of its own.
 */
package app.ui.register.page;

import app.collapse.search.CollapsingView;

public interface RegisterView extends CollapsingView {
}

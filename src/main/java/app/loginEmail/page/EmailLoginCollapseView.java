/*
 * View contract for the collapsing email login screen.
 */
package app.loginEmail.page;

import app.collapse.search.CollapsingView;

public interface EmailLoginCollapseView extends CollapsingView {
}

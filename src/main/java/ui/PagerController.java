/*
 * Looks up the History tab bar's five tabs and their five indicators by id under the given root,
 * once, when constructed, and keeps them in final fields. Tabs and indicators pair by position,
 * first with first through fifth with fifth.
 */
package ui;

import android.view.View;

import com.app.smartswitchmobile.transfermydata.R;

/* The History screen's tab bar (included as @id/controller): five tabs, each with its indicator. */
public final class PagerController {
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;
    public final View fourthTab;
    public final View fifthTab;
    public final View firstTabIndicator;
    public final View secondTabIndicator;
    public final View thirdTabIndicator;
    public final View fourthTabIndicator;
    public final View fifthTabIndicator;

    public PagerController(View root) {
        // findViewById searches root and all of its descendants and returns the first match, so a
        // missing id leaves its field null. ScannerLayout.TabBar uses the same tab ids, so root
        // should be the included bar itself.
        this.firstTab = root.findViewById(R.id.firstTab);
        this.secondTab = root.findViewById(R.id.secondTab);
        this.thirdTab = root.findViewById(R.id.thirdTab);
        this.fourthTab = root.findViewById(R.id.fourthTab);
        this.fifthTab = root.findViewById(R.id.fifthTab);
        this.firstTabIndicator = root.findViewById(R.id.firstTabIndicator);
        this.secondTabIndicator = root.findViewById(R.id.secondTabIndicator);
        this.thirdTabIndicator = root.findViewById(R.id.thirdTabIndicator);
        this.fourthTabIndicator = root.findViewById(R.id.fourthTabIndicator);
        this.fifthTabIndicator = root.findViewById(R.id.fifthTabIndicator);
    }
}

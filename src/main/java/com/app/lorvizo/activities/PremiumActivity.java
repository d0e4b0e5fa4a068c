/*
 * Builds the plan-selection screen. onCreate inflates activity_premium, looks up each required
 * child view and wraps them in a PremiumBinding. It then checks Subscriptions.isPremium and two
 * SwitchPreference flags to choose which of the three plan layouts gets the selected background
 * and which apply*Layout method resizes the cards. On API 25 and up, each apply method gives the
 * chosen card layout weight 1.2 and the other two weight 1.0, all with zero width, so the weights
 * split the row. Clicks on the cards, subscribe, cancel, restore, back and privacy views go to
 * listener objects, each built with this activity and an int. binding and switchPreference must be
 * set by onCreate before any other method reads them.
 */
package com.app.lorvizo.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.smartswitchmobile.transfermydata.R;

import androidx.appcompat.app.AppCompatActivity;

import f4.Subscriptions;

import ui.PremiumBinding;

import preferences.SwitchPreference;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import w3.a_2;

import app.lorvizo.listeners.ActionClickListener;
import app.lorvizo.listeners.ActionClickListener2;
import app.lorvizo.listeners.ActivityClickListener;
import app.lorvizo.listeners.BackClickListener;
import app.lorvizo.listeners.ClickActionListener;
import app.lorvizo.listeners.CopyPasswordClickListener;
import app.lorvizo.listeners.MultiActionClickListener;
import app.lorvizo.listeners.PremiumClickListener;

public final class PremiumActivity extends AppCompatActivity {
    /**
     * Assigned 0 in the static initializer below, and final, so it cannot change after the class
     * is initialized.
     */
    public static final int PLAN_PAGE;

    /**
     * Set once in onCreate after every required view is found. Each later read is null-checked
     * through Intrinsics, so calling a method such as clearSelection before onCreate throws
     * UninitializedPropertyAccessException rather than a plain NullPointerException.
     */
    public PremiumBinding binding;

    public a_2 billingClient;

    public boolean purchasing;

    /**
     * Created in onCreate, which reads its prefs for the isMonthly and sharedInApp flags;
     * getBoolean with default false treats a missing key as false.
     */
    public SwitchPreference switchPreference;

    public String selectedPlan;

    static {
        PLAN_PAGE = 0;
    }

    public PremiumActivity() {
        // selectedPlan starts non-null, so it can be read before any plan has been picked.
        this.selectedPlan = "";
    }

    /**
     * Order matters here: the views must be found and bound before setContentView,
     * switchPreference must exist before the highlight branch reads it, and listeners are attached
     * last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflating with a null parent and attachToRoot false returns the layout root unattached;
        // setContentView below attaches it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // i2 always holds the ID of the view being looked up, so a null lookup falls out of the
        // nested ifs to the final throw with that ID. For example, if cardMonthly is absent, i2 is
        // R.id.cardMonthly and the exception message names that resource.
        int i2 = R.id.btnCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (textView != null) {
            i2 = R.id.btnSub;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.btnSub);
            if (cardView != null) {
                i2 = R.id.cardFree;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cardFree);
                if (linearLayout != null) {
                    i2 = R.id.cardMonthly;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cardMonthly);
                    if (linearLayout2 != null) {
                        i2 = R.id.cardYearly;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cardYearly);
                        if (linearLayout3 != null) {
                            i2 = R.id.icBack;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icBack);
                            if (imageView != null) {
                                i2 = R.id.layoutFree;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutFree);
                                if (linearLayout4 != null) {
                                    i2 = R.id.layoutMonthly;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutMonthly);
                                    if (linearLayout5 != null) {
                                        i2 = R.id.layoutYearly;
                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutYearly);
                                        if (linearLayout6 != null) {
                                            i2 = R.id.privacyPolicy;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacyPolicy);
                                            if (textView2 != null) {
                                                i2 = R.id.restorePurchase;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.restorePurchase);
                                                if (textView3 != null) {
                                                    // The root view itself is cast, so the layout's root
                                                    // element must be a LinearLayout or this line throws
                                                    // ClassCastException.
                                                    LinearLayout linearLayout7 = (LinearLayout) inflate;
                                                    // Arguments go in this order: root, btnCancel,
                                                    // btnSub, the three cards, icBack, the three
                                                    // layouts, privacyPolicy, restorePurchase; they must
                                                    // line up with PremiumBinding's constructor
                                                    // parameters.
                                                    this.binding = new PremiumBinding(linearLayout7, textView, cardView, linearLayout, linearLayout2, linearLayout3, imageView, linearLayout4, linearLayout5, linearLayout6, textView2, textView3);
                                                    setContentView(linearLayout7);

                                                    // Created after setContentView and before the branch
                                                    // below, which reads its prefs.
                                                    this.switchPreference = new SwitchPreference(this);

                                                    PremiumBinding binding = this.binding;

                                                    // binding was assigned just above, so neither this
                                                    // null check nor the later ones on binding fire
                                                    // here. Each else branch calls
                                                    // Intrinsics.throwUninitializedPropertyAccessException,
                                                    // which always throws, so the throw null after it is
                                                    // never reached.
                                                    if (binding != null) {
                                                        // The back icon gets a BackClickListener built with
                                                        // this activity and the int 2.
                                                        binding.icBack.setOnClickListener(new BackClickListener(this, 2));

                                                        // Highlight the plan that is currently active
                                                        if (Subscriptions.isPremium(this)) {
                                                            PremiumBinding binding2 = this.binding;
                                                            if (binding2 != null) {
                                                                // When isPremium is true, layoutFree is marked and
                                                                // the free card is enlarged; neither stored flag
                                                                // below is read in that case.
                                                                binding2.layoutFree.setBackgroundResource(R.drawable.ic_selected_premium);

                                                                applyFreeLayout();

                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            SwitchPreference switchPreference = this.switchPreference;
                                                            if (switchPreference != null) {
                                                                // Reached only when isPremium is false. isMonthly is
                                                                // checked before sharedInApp, so if both are true
                                                                // the monthly layout is marked and sharedInApp is
                                                                // never read.
                                                                if (switchPreference.prefs.getBoolean("isMonthly", false)) {
                                                                    PremiumBinding binding3 = this.binding;
                                                                    if (binding3 != null) {
                                                                        binding3.layoutMonthly.setBackgroundResource(R.drawable.ic_selected_premium);

                                                                        applyMonthlyLayout();

                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    SwitchPreference switchPreference2 = this.switchPreference;
                                                                    if (switchPreference2 != null) {
                                                                        // Reached only when isMonthly is false. Example:
                                                                        // isPremium false, isMonthly false, sharedInApp true
                                                                        // marks layoutYearly. If sharedInApp is also false,
                                                                        // no layout is marked and no apply method runs, so
                                                                        // the cards keep the sizes and backgrounds from the
                                                                        // XML.
                                                                        if (switchPreference2.prefs.getBoolean("sharedInApp", false)) {
                                                                            PremiumBinding binding4 = this.binding;
                                                                            if (binding4 != null) {
                                                                                binding4.layoutYearly.setBackgroundResource(R.drawable.ic_selected_premium);

                                                                                applyYearlyLayout();

                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("switchPreference");
                                                                        throw null;
                                                                    }
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("switchPreference");
                                                                throw null;
                                                            }
                                                        }

                                                        // Listeners are attached whichever highlight branch
                                                        // ran. Each view gets its own listener class, built
                                                        // with this activity and an int.
                                                        PremiumBinding binding5 = this.binding;
                                                        if (binding5 != null) {
                                                            binding5.cardFree.setOnClickListener(new CopyPasswordClickListener(this, 1));
                                                            PremiumBinding binding6 = this.binding;
                                                            if (binding6 != null) {
                                                                binding6.cardMonthly.setOnClickListener(new ClickActionListener(this, 2));
                                                                PremiumBinding binding7 = this.binding;
                                                                if (binding7 != null) {
                                                                    binding7.cardYearly.setOnClickListener(new MultiActionClickListener(this, 1));
                                                                    PremiumBinding binding8 = this.binding;
                                                                    if (binding8 != null) {
                                                                        binding8.btnSub.setOnClickListener(new ActionClickListener2(this, 1));
                                                                        PremiumBinding binding9 = this.binding;
                                                                        if (binding9 != null) {
                                                                            binding9.btnCancel.setOnClickListener(new ActivityClickListener(this, 1));
                                                                            PremiumBinding binding10 = this.binding;
                                                                            if (binding10 != null) {
                                                                                binding10.restorePurchase.setOnClickListener(new ActionClickListener(this, 1));
                                                                                PremiumBinding binding11 = this.binding;
                                                                                if (binding11 != null) {
                                                                                    binding11.privacyPolicy.setOnClickListener(new PremiumClickListener(this, 1));
                                                                                    // Normal exit: reaching this return means every view
                                                                                    // was found and all seven listeners are attached.
                                                                                    return;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findChildViewById returned null; getResourceName turns the ID in
        // i2 into the resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    // Enlarges the free card and shrinks the other two
    public final void applyFreeLayout() {
        // Below API 25 the method does nothing, and the cards keep the sizes set in the XML.
        if (Build.VERSION.SDK_INT >= 25) {
            PremiumBinding binding = this.binding;
            if (binding != null) {
                View view = binding.cardMonthly;
                // Width 0 lets the weight decide each card's width, and -1 is MATCH_PARENT height.
                // The total weight is 1.0 + 1.2 + 1.0 = 3.2, so after margins the free card takes
                // 1.2/3.2, about 37.5% of the row, and monthly and yearly take 31.25% each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
                view.setLayoutParams(layoutParams);
                // setMargins takes raw pixels, not dp, so the on-screen gap changes with screen
                // density. The margins are written into the same params object the view now holds.
                layoutParams.setMargins(20, 30, 20, 30);
                PremiumBinding binding2 = this.binding;
                if (binding2 != null) {
                    View view2 = binding2.cardFree;
                    // The free card gets the larger weight with no margins, so it is both wider
                    // and taller than the two cards that have 30-pixel top and bottom margins.
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1, 1.2f);
                    view2.setLayoutParams(layoutParams2);
                    PremiumBinding binding3 = this.binding;
                    if (binding3 != null) {
                        View view3 = binding3.cardYearly;
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -1, 1.0f);
                        view3.setLayoutParams(layoutParams3);
                        layoutParams3.setMargins(20, 30, 20, 30);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    // Enlarges the monthly card and shrinks the other two
    public final void applyMonthlyLayout() {
        // Same API 25 guard as applyFreeLayout: on older versions nothing here runs.
        if (Build.VERSION.SDK_INT >= 25) {
            PremiumBinding binding = this.binding;
            if (binding != null) {
                View view = binding.cardMonthly;
                // Monthly now holds 1.2 of the 3.2 total weight, about 37.5% of the row, and free
                // and yearly hold 1.0 each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.2f);
                view.setLayoutParams(layoutParams);
                PremiumBinding binding2 = this.binding;
                if (binding2 != null) {
                    View view2 = binding2.cardFree;
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1, 1.0f);
                    view2.setLayoutParams(layoutParams2);
                    // This variant uses 15-pixel side margins where applyFreeLayout uses 20; top
                    // and bottom stay at 30.
                    layoutParams2.setMargins(15, 30, 15, 30);
                    PremiumBinding binding3 = this.binding;
                    if (binding3 != null) {
                        // Padding is set on the card view itself, 10 pixels per side, which
                        // shrinks the content area inside the margins.
                        binding3.cardFree.setPadding(10, 10, 10, 10);
                        PremiumBinding binding4 = this.binding;
                        if (binding4 != null) {
                            View view3 = binding4.cardYearly;
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -1, 1.0f);
                            view3.setLayoutParams(layoutParams3);
                            PremiumBinding binding5 = this.binding;
                            if (binding5 != null) {
                                binding5.cardYearly.setPadding(10, 10, 10, 10);
                                // The margins go into layoutParams3 after the padding call; yearly
                                // ends with the same 15/30 margins and 10-pixel padding as free.
                                layoutParams3.setMargins(15, 30, 15, 30);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    // Enlarges the yearly card and shrinks the other two
    public final void applyYearlyLayout() {
        // Same API 25 guard as the other two apply methods.
        if (Build.VERSION.SDK_INT >= 25) {
            PremiumBinding binding = this.binding;
            if (binding != null) {
                View view = binding.cardMonthly;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
                view.setLayoutParams(layoutParams);
                PremiumBinding binding2 = this.binding;
                if (binding2 != null) {
                    // This variant pads monthly and free by 5 pixels, where applyMonthlyLayout
                    // pads free and yearly by 10.
                    binding2.cardMonthly.setPadding(5, 5, 5, 5);
                    layoutParams.setMargins(15, 30, 15, 30);
                    PremiumBinding binding3 = this.binding;
                    if (binding3 != null) {
                        View view2 = binding3.cardFree;
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1, 1.0f);
                        view2.setLayoutParams(layoutParams2);
                        PremiumBinding binding4 = this.binding;
                        if (binding4 != null) {
                            binding4.cardFree.setPadding(5, 5, 5, 5);
                            layoutParams2.setMargins(15, 30, 15, 30);
                            PremiumBinding binding5 = this.binding;
                            if (binding5 != null) {
                                View view3 = binding5.cardYearly;
                                // Yearly takes the 1.2 weight, about 37.5% of the row, with no
                                // margins or padding set here.
                                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -1, 1.2f);
                                view3.setLayoutParams(layoutParams3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Sets all three layouts to the unselected drawable, in the order free, monthly, yearly. Card
     * weights, margins and padding are left as they are, so only the backgrounds change. It reads
     * binding, so calling it before onCreate throws.
     */
    public final void clearSelection() {
        PremiumBinding binding = this.binding;
        if (binding != null) {
            binding.layoutFree.setBackgroundResource(R.drawable.ic_un_selected_premium);
            PremiumBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.layoutMonthly.setBackgroundResource(R.drawable.ic_un_selected_premium);
                PremiumBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.layoutYearly.setBackgroundResource(R.drawable.ic_un_selected_premium);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only when binding is still null at the first check.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        // Android requires overrides of onResume to call the superclass method; without it the
        // framework throws SuperNotCalledException.
        super.onResume();
        // Every return to the foreground clears purchasing, so a value set before onResume does
        // not survive it.
        this.purchasing = false;
    }
}

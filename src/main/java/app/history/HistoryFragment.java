/*
 * Shows one category of a file history list, chosen by a section number from 1 to 5: images,
 * videos, audio, documents or apps. onCreate stores the section in a fragment-scoped
 * HistoryPageViewModel. onCreateView then binds the layout, builds all five adapters over one
 * shared list, wires the three action cards, observes the view model's results and launches
 * LoadFilesTask. The adapters report selection changes back through the DeleteSelectionCallback
 * methods, which update the check-all icon, this fragment's flags and the static selection fields
 * on HistoryActivity. notifyAdapter and updateDelete forward list changes only to the adapter of
 * the current section.
 */
package app.history;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HistoryApkAdapter;
import app.adapters.AudioAdapter;
import app.adapters.HistoryDocumentAdapter;
import app.adapters.ImageAdapter;
import app.adapters.HistoryVideoAdapter;

import app.lorvizo.listeners.ActionClickListener2;
import app.lorvizo.listeners.ClickActionListener;
import app.lorvizo.listeners.MultiActionClickListener;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.HistoryActivity;

import ui.FragmentFilesBinding;

import callbacks.DeleteSelectionCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import g2.FilesLoadObserver;
import fileinfo.FileInfo;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Each of the five adapters is built with this fragment as its callback, so the selection methods
 * below run for whichever adapter the page shows.
 */
public final class HistoryFragment extends Fragment implements DeleteSelectionCallback {
    public static final Companion Companion = new Companion();
    /**
     * One list instance is handed to every adapter, so its contents are shared by all of them;
     * onAllSelected takes its size as the selected count.
     */
    public ArrayList<FileInfo> dataArr;
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through checkNotNull, so a
     * callback that arrives while no view exists throws NullPointerException.
     */
    public FragmentFilesBinding binding;
    /**
     * All five adapters are created for every page, but notifyAdapter and updateDelete only ever
     * notify the one that matches the section number.
     */
    public ImageAdapter imagesAdapter;
    public HistoryVideoAdapter videoAdapter;
    public AudioAdapter audioAdapter;
    public HistoryDocumentAdapter documentAdapter;
    public HistoryApkAdapter apkAdapter;
    /**
     * Obtained through ViewModelProvider(this), so it lives as long as this fragment; its
     * selectedType drives which adapter notifyAdapter refreshes.
     */
    public HistoryPageViewModel pageViewModel;
    public String tag = "Fragment";
    public boolean isLoaded;
    /**
     * anySelected is true while anything is selected, allItemsSelected while everything is.
     */
    public boolean anySelected;
    public boolean allItemsSelected;
    /** True while the delete dialog is up. */
    public boolean deletePending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistoryPageViewModel viewModel = new ViewModelProvider(this).get(HistoryPageViewModel.class);
        // The section number from the arguments selects the page; it defaults to 1.
        BaseBundle bundle = getArguments();
        // Bundle.getInt yields 0 for an absent key, so arguments lacking section_number store 0,
        // which matches no section; the fallback to 1 applies only when there are no arguments at
        // all.
        viewModel.selectedType.setValue(bundle != null ? Integer.valueOf(bundle.getInt("section_number")) : 1);
        this.pageViewModel = viewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Look up each view of the layout; the first one missing is reported below.
        int missingId = R.id.allRecyclerView;
        RecyclerView allRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.allRecyclerView);
        if (allRecyclerView != null) {
            missingId = R.id.cardChecked;
            CardView cardChecked = (CardView) ViewBindings.findChildViewById(view, R.id.cardChecked);
            if (cardChecked != null) {
                missingId = R.id.cardClear;
                CardView cardClear = (CardView) ViewBindings.findChildViewById(view, R.id.cardClear);
                if (cardClear != null) {
                    missingId = R.id.cardDelete;
                    CardView cardDelete = (CardView) ViewBindings.findChildViewById(view, R.id.cardDelete);
                    if (cardDelete != null) {
                        missingId = R.id.checkAll;
                        ImageView checkAll = (ImageView) ViewBindings.findChildViewById(view, R.id.checkAll);
                        if (checkAll != null) {
                            // The cast assumes the layout's root is a RelativeLayout; any other
                            // root type throws ClassCastException here.
                            RelativeLayout root = (RelativeLayout) view;
                            missingId = R.id.deleteFrame;
                            FrameLayout deleteFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.deleteFrame);
                            if (deleteFrame != null) {
                                missingId = R.id.deleteLayout;
                                // deleteLayout, iconDelete, llChecked, llClear and llDelete are
                                // only checked for presence and are not kept in the binding.
                                if (ViewBindings.findChildViewById(view, R.id.deleteLayout) != null) {
                                    missingId = R.id.iconDelete;
                                    if (ViewBindings.findChildViewById(view, R.id.iconDelete) != null) {
                                        missingId = R.id.llChecked;
                                        if (ViewBindings.findChildViewById(view, R.id.llChecked) != null) {
                                            missingId = R.id.llClear;
                                            if (ViewBindings.findChildViewById(view, R.id.llClear) != null) {
                                                missingId = R.id.llDelete;
                                                if (ViewBindings.findChildViewById(view, R.id.llDelete) != null) {
                                                    missingId = R.id.txtNotFound;
                                                    TextView txtNotFound = (TextView) ViewBindings.findChildViewById(view, R.id.txtNotFound);
                                                    if (txtNotFound != null) {
                                                        this.binding = new FragmentFilesBinding(root, allRecyclerView, cardChecked,
                                                                cardClear, cardDelete, checkAll, deleteFrame, txtNotFound);
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                                        new ArrayList();
                                                        // A new empty list is made on every view creation,
                                                        // so adapters from an earlier view are replaced
                                                        // along with the list they held.
                                                        this.dataArr = new ArrayList<>();
                                                        this.imagesAdapter = new ImageAdapter(dataArr, this);
                                                        ArrayList<FileInfo> arrayList = this.dataArr;
                                                        if (arrayList != null) {
                                                            this.videoAdapter = new HistoryVideoAdapter(arrayList, this);
                                                            ArrayList<FileInfo> arrayList2 = this.dataArr;
                                                            if (arrayList2 != null) {
                                                                this.audioAdapter = new AudioAdapter(arrayList2, this);
                                                                ArrayList<FileInfo> arrayList3 = this.dataArr;
                                                                if (arrayList3 != null) {
                                                                    this.documentAdapter = new HistoryDocumentAdapter(arrayList3, this);
                                                                    ArrayList<FileInfo> arrayList4 = this.dataArr;
                                                                    if (arrayList4 != null) {
                                                                        this.apkAdapter = new HistoryApkAdapter(arrayList4, this);
                                                                        FragmentFilesBinding binding2 = this.binding;
                                                                        Intrinsics.checkNotNull(binding2);
                                                                        // cardClear's listener must be set here before
                                                                        // onSelectionModeChanged(false) can run, because that
                                                                        // method clicks cardClear.
                                                                        binding2.cardChecked.setOnClickListener(new ClickActionListener(this, 4));
                                                                        FragmentFilesBinding binding3 = this.binding;
                                                                        Intrinsics.checkNotNull(binding3);
                                                                        // onSelectionModeChanged(false) clicks this card
                                                                        // from code, so this listener also runs whenever the
                                                                        // delete bar is hidden, not only on a user tap.
                                                                        binding3.cardClear.setOnClickListener(new MultiActionClickListener(this, 4));
                                                                        FragmentFilesBinding binding4 = this.binding;
                                                                        Intrinsics.checkNotNull(binding4);
                                                                        binding4.cardDelete.setOnClickListener(new ActionClickListener2(this, 3));
                                                                        HistoryPageViewModel historyPageViewModel = this.pageViewModel;
                                                                        if (historyPageViewModel != null) {
                                                                            // Observing with the view lifecycle owner detaches
                                                                            // the observer at onDestroyView; the next
                                                                            // onCreateView registers a new one.
                                                                            LiveData data = historyPageViewModel.resultLiveData;
                                                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                            if (viewLifecycleOwner == null) {
                                                                                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                                                                            }
                                                                            data.observe(viewLifecycleOwner, new FilesLoadObserver(this, 2));
                                                                            HistoryPageViewModel historyPageViewModel2 = this.pageViewModel;
                                                                            if (historyPageViewModel2 != null) {
                                                                                FragmentActivity activity = requireActivity();
                                                                                // The load runs in the view model's scope, so
                                                                                // destroying the view does not cancel it; only
                                                                                // clearing the view model does, and each
                                                                                // onCreateView launches another load.
                                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(historyPageViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                        new LoadFilesTask(historyPageViewModel2, activity, null));
                                                                                return root;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("pageViewModel");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("pageViewModel");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("dataArr");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("dataArr");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("dataArr");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("dataArr");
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
        }
        // getResourceName turns the last id tried, which is the first one not found, into a
        // readable name for the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAllSelected() {
        Log.e(this.tag, "isArrayFilled: true");
        FragmentFilesBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.checkAll.setImageResource(R.drawable.ic_checked_white);
        ArrayList<FileInfo> arrayList = this.dataArr;
        if (arrayList != null) {
            HistoryActivity.selectedCount = arrayList.size();
            HistoryActivity.selectionMode = true;
            this.allItemsSelected = true;
            this.anySelected = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataArr");
        throw null;
    }

    @Override
    public final void onSelectionModeChanged(boolean show) {
        Log.e(this.tag, "hideShowLayouts: " + show);
        if (show) {
            FragmentFilesBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.deleteFrame.setVisibility(View.VISIBLE);
            return;
        }
        FragmentFilesBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.cardClear.performClick();
        FragmentFilesBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.deleteFrame.setVisibility(View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void notifyAdapter() {
        String str = this.tag;
        StringBuilder builder = new StringBuilder("notifyAdapter: ");
        HistoryPageViewModel historyPageViewModel = this.pageViewModel;
        if (historyPageViewModel != null) {
            builder.append(historyPageViewModel.selectedType.getValue());
            Log.e(str, builder.toString());
            try {
                HistoryPageViewModel historyPageViewModel2 = this.pageViewModel;
                if (historyPageViewModel2 != null) {
                    Integer sectionIndex = historyPageViewModel2.selectedType.getValue();
                    // Each test falls through to the next section on a mismatch. Example:
                    // selectedType 3 fails the tests for 1 and 2, matches 3, and only audioAdapter
                    // is rebound.
                    if (sectionIndex == null || sectionIndex.intValue() != 1) {
                        if (sectionIndex == null || sectionIndex.intValue() != 2) {
                            if (sectionIndex == null || sectionIndex.intValue() != 3) {
                                if (sectionIndex == null || sectionIndex.intValue() != 4) {
                                    if (sectionIndex == null || sectionIndex.intValue() != 5) {
                                        return;
                                    }
                                    HistoryApkAdapter apkAdapter2 = this.apkAdapter;
                                    if (apkAdapter2 != null) {
                                        apkAdapter2.notifyDataSetChanged();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("apkAdapter");
                                    throw null;
                                } else {
                                    HistoryDocumentAdapter documentAdapter2 = this.documentAdapter;
                                    if (documentAdapter2 != null) {
                                        documentAdapter2.notifyDataSetChanged();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("documentAdapter");
                                    throw null;
                                }
                            } else {
                                AudioAdapter audioAdapter2 = this.audioAdapter;
                                if (audioAdapter2 != null) {
                                    audioAdapter2.notifyDataSetChanged();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                                throw null;
                            }
                        } else {
                            HistoryVideoAdapter videoAdapter2 = this.videoAdapter;
                            if (videoAdapter2 != null) {
                                videoAdapter2.notifyDataSetChanged();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                            throw null;
                        }
                    } else {
                        ImageAdapter imageAdapter2 = this.imagesAdapter;
                        if (imageAdapter2 != null) {
                            imageAdapter2.notifyDataSetChanged();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageViewModel");
                    throw null;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                Log.e(this.tag, new StringBuilder("Exception : ").append(e.getMessage()).toString());
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pageViewModel");
            throw null;
        }
    }

    /**
     * Takes the section from the arguments, not from the view model, and returns without notifying
     * when there are none. Example: position 2 with count 4 removes row 2, marks rows 2 to 5 as
     * changed and then rebinds every row.
     */
    public final void updateDelete(int position, int count) {
        Integer num;
        Log.e("checkDelete", "updateDelete ==  " + position);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            num = Integer.valueOf(bundle.getInt("section_number"));
        } else {
            num = null;
        }
        // Each section runs notifyItemRemoved(position), then notifyItemRangeChanged(position,
        // count), then a full rebind. Only when count is 0 does it set that section's "not found"
        // text.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 3) {
                    if (num == null || num.intValue() != 4) {
                        if (num == null || num.intValue() != 5) {
                            return;
                        }
                        HistoryApkAdapter apkAdapter2 = this.apkAdapter;
                        if (apkAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apkAdapter");
                            throw null;
                        }
                        apkAdapter2.notifyItemRemoved(position);
                        HistoryApkAdapter apkAdapter22 = this.apkAdapter;
                        if (apkAdapter22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apkAdapter");
                            throw null;
                        }
                        apkAdapter22.notifyItemRangeChanged(position, count);
                        HistoryApkAdapter apkAdapter23 = this.apkAdapter;
                        if (apkAdapter23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apkAdapter");
                            throw null;
                        }
                        apkAdapter23.notifyDataSetChanged();
                        Log.e("itemCHange", "" + count);
                        if (count != 0) {
                            return;
                        }
                        FragmentFilesBinding binding = this.binding;
                        Intrinsics.checkNotNull(binding);
                        // Only the text is set inside each branch; the view is made visible once,
                        // at the shared step after the branches.
                        binding.emptyText.setText("No Application Found!");
                    } else {
                        HistoryDocumentAdapter documentAdapter2 = this.documentAdapter;
                        if (documentAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("documentAdapter");
                            throw null;
                        }
                        documentAdapter2.notifyItemRemoved(position);
                        HistoryDocumentAdapter documentAdapter22 = this.documentAdapter;
                        if (documentAdapter22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("documentAdapter");
                            throw null;
                        }
                        documentAdapter22.notifyItemRangeChanged(position, count);
                        HistoryDocumentAdapter documentAdapter23 = this.documentAdapter;
                        if (documentAdapter23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("documentAdapter");
                            throw null;
                        }
                        documentAdapter23.notifyDataSetChanged();
                        if (count != 0) {
                            return;
                        }
                        FragmentFilesBinding binding2 = this.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.emptyText.setText("No Document Found!");
                    }
                } else {
                    AudioAdapter audioAdapter2 = this.audioAdapter;
                    if (audioAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                        throw null;
                    }
                    audioAdapter2.notifyItemRemoved(position);
                    AudioAdapter audioAdapter22 = this.audioAdapter;
                    if (audioAdapter22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                        throw null;
                    }
                    audioAdapter22.notifyItemRangeChanged(position, count);
                    AudioAdapter audioAdapter23 = this.audioAdapter;
                    if (audioAdapter23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                        throw null;
                    }
                    audioAdapter23.notifyDataSetChanged();
                    if (count != 0) {
                        return;
                    }
                    FragmentFilesBinding binding3 = this.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.emptyText.setText("No Audio Found!");
                }
            } else {
                HistoryVideoAdapter videoAdapter2 = this.videoAdapter;
                if (videoAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                videoAdapter2.notifyItemRemoved(position);
                HistoryVideoAdapter videoAdapter22 = this.videoAdapter;
                if (videoAdapter22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                videoAdapter22.notifyItemRangeChanged(position, count);
                HistoryVideoAdapter videoAdapter23 = this.videoAdapter;
                if (videoAdapter23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
                videoAdapter23.notifyDataSetChanged();
                if (count != 0) {
                    return;
                }
                FragmentFilesBinding binding4 = this.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.emptyText.setText("No Videos Found!");
            }
        } else {
            ImageAdapter imageAdapter2 = this.imagesAdapter;
            if (imageAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                throw null;
            }
            imageAdapter2.notifyItemRemoved(position);
            ImageAdapter imageAdapter22 = this.imagesAdapter;
            if (imageAdapter22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                throw null;
            }
            imageAdapter22.notifyItemRangeChanged(position, count);
            ImageAdapter imageAdapter23 = this.imagesAdapter;
            if (imageAdapter23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                throw null;
            }
            imageAdapter23.notifyDataSetChanged();
            if (count != 0) {
                return;
            }
            FragmentFilesBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            binding5.emptyText.setText("No Images Found!");
        }
        // Reached only when the list became empty: show the "not found" text.
        FragmentFilesBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onNoneSelected() {
        Log.e(this.tag, "isArrayEmpty: true");
        FragmentFilesBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.checkAll.setImageResource(R.drawable.ic_circle_white);
        HistoryActivity.selectedCount = 0;
        HistoryActivity.selectionMode = false;
        this.anySelected = false;
    }

    @Override
    public final void onSelectionCountChanged(int selectedCount) {
        Log.e(this.tag, "isArrayOther: true  " + selectedCount);
        HistoryActivity.selectedCount = selectedCount;
        HistoryActivity.selectionMode = true;
        this.anySelected = true;
        this.allItemsSelected = false;
        FragmentFilesBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.checkAll.setImageResource(R.drawable.ic_circle_white);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public static final class Companion {
    }
}

/*
 * Builds one page of the file chooser and shows one of the static file lists held by
 * BackgroundViewModel. FileChoosingPagerAdapter creates each page and stores its position under
 * PAGE. onCreateView reads that position and picks the layout manager and the adapter. Every
 * adapter receives the hosting FileChoosingActivity, so the page works only inside that activity.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.smartswitchmobile.transfermydata.R;

import app.adapters.ApkAdapter;
import app.adapters.AudioFileAdapter;
import app.adapters.DocumentAdapter;
import app.adapters.FileAdapter;
import app.adapters.VideoAdapter;
import storage.usage.BackgroundViewModel;

/**
 * One page of the file chooser: the files of one category, as the home screen listed them, in
 * that category's adapter. Images and videos are a grid, the others a list.
 */
public final class FileChoosingPage extends Fragment {
    /**
     * Bundle key for the page index, written by FileChoosingPagerAdapter.getItem and read in
     * onCreateView.
     */
    public static final String PAGE = "page";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_choosing, container, false);
        RecyclerView list = view.findViewById(R.id.fileList);
        // The cast throws ClassCastException if any other activity hosts the page.
        FileChoosingActivity activity = (FileChoosingActivity) requireActivity();
        // requireArguments throws if no bundle was set. A bundle without this key reads as 0,
        // which is the image page.
        switch (requireArguments().getInt(PAGE)) {
            case 0:
                list.setLayoutManager(new GridLayoutManager(activity, 3));
                list.setAdapter(new FileAdapter(activity, BackgroundViewModel.images));
                break;
            case 1:
                list.setLayoutManager(new GridLayoutManager(activity, 3));
                list.setAdapter(new VideoAdapter(activity, BackgroundViewModel.videos));
                break;
            case 2:
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new AudioFileAdapter(activity, BackgroundViewModel.audioFiles));
                break;
            case 3:
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new DocumentAdapter(activity, BackgroundViewModel.docFiles));
                break;
            // Any index other than 0 to 3 shows the APK list, including 4, the pager's last
            // position.
            default:
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new ApkAdapter(activity, BackgroundViewModel.apkFiles));
                break;
        }
        return view;
    }
}

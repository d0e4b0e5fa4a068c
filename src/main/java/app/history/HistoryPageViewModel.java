/*
 * Holds one history page's selected section and its loaded result as LiveData, so observers update
 * whenever either value is posted.
 */
package app.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/* One history page: its section number (1 images ... 5 apps) and the files loaded for it. */
public final class HistoryPageViewModel extends ViewModel {
    public final MutableLiveData<Integer> selectedType = new MutableLiveData<>();
    public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
}

package app.tag.cache;

import app.core.marker.TagCacheAware;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.stations.StationTag;

import java.util.List;

/**
 * Gives screens the tag cache through one TagRepository. The saved list is passed on to
 * replaceTags, and getTags returns the LiveData that the repository created.
 */
public class TagViewModel extends AndroidViewModel implements TagCacheAware{
  public TagRepository repository;

  public TagViewModel(Application application) {
    super(application);
    this.repository = new TagRepository(application);
  }

  public  void saveTags(List<StationTag> list) {
    // If allTags holds no value yet, the list is compared with null, so the table is always
    // rewritten.
    this.repository.replaceTags(list);
  }

  public LiveData<List<StationTag>> getTags() {
    return this.repository.allTags;
  }
}

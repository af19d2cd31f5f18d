package app.support;

import com.valsanor.timewarp.model.TimeWarpMedia;

import java.util.List;

/**
 * The app's database as the view models use it: saved scan results by type, and the trending
 * videos' table.
 */
public final class SettingsDataSource {
    public final TimeWarpDao timeWarpDao;
    public final TrendingDatabase trendingVideoDao;

    public SettingsDataSource(TimeWarpDao timeWarpDao, TrendingDatabase trendingVideoDao) {
        this.timeWarpDao = timeWarpDao;
        this.trendingVideoDao = trendingVideoDao;
    }

    /** Records the media: a new row for id 0, else the row with its id is replaced. */
    public void update(TimeWarpMedia media) {
        timeWarpDao.insert(media);
    }

    public void delete(int id) {
        timeWarpDao.delete(id);
    }

    public List<TimeWarpMedia> getMediaByType(int type) {
        return timeWarpDao.getMediaByType(type);
    }
}

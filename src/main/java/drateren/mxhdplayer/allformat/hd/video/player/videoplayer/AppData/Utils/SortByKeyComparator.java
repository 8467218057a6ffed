package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders maps by the value under one key: as numbers where both values are numbers, else as text.
 * The order "dsc" is descending; any other is ascending.
 */
public class SortByKeyComparator implements Comparator<HashMap<String, String>> {
    private final String key;
    private final String order;

    public SortByKeyComparator(String key, String order) {
        this.key = key;
        this.order = order;
    }

    @Override
    public int compare(HashMap<String, String> first, HashMap<String, String> second) {
        String a = first.get(key);
        String b = second.get(key);
        int result;
        try {
            result = Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            result = a.compareTo(b);
        }
        return "dsc".equals(order) ? -result : result;
    }
}

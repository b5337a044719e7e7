/*
 * A single comparator whose ordering is fixed at construction by comparisonType, and compare
 * switches on that value to decide which type both arguments are cast to. Types cover views (by
 * elevation or top edge), futures, queued runnables, byte arrays, media codecs, formats, ranked
 * items, map entries, players and plain Comparables. Passing objects that do not match the chosen
 * type throws ClassCastException from the cast. The static codec priority helper is shared by type
 * 5 and can be called on its own.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.android.volley.RequestTask;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

import im.ene.toro.ToroPlayer;

import java.util.Comparator;
import java.util.Map;

public final class MultiComparator implements Comparator {

    public int comparisonType ;

    /**
     * Names starting with "OMX.google" or "c2.android" get -1, so they sort first in ascending
     * order. On SDK below 26 the named MTK raw audio decoder gets 1, so it sorts last. Every other
     * codec gets 0; a Google codec against an ordinary one gives -1 - 0 = -1.
     */
    public static int getCodecPriority(MediaCodecInfo mediaCodecInfo) {
        String str = mediaCodecInfo.name;
        if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
            if (Util.SDK_INT < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Type 0 puts the higher Z first, so Z values 4 and 2 give -1. Any other type, including 9,
     * orders by top edge ascending; tops 10 and 30 give -20.
     */
    public final int compareViews(View view, View view2) {
        switch (comparisonType) {
            case 0:
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            default:
                return view.getTop() - view2.getTop();
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.comparisonType) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                PriorityFuture future = (PriorityFuture)obj;
                PriorityFuture priorityFuture = (PriorityFuture)obj2;
                // Ascending by mData.
                return future.mData - priorityFuture.mData;
            case 2:
                Runnable r1 = (Runnable)obj;
                Runnable r2 = (Runnable)obj2;

                // A RequestTask sorts after any other runnable, two RequestTasks use their own
                // compareTo, and two non-tasks tie.
                if (r1 instanceof RequestTask) {
                    if (r2 instanceof RequestTask) {
                        return ((RequestTask)r1).compareTo((RequestTask)r2);
                    }
                    return 1;
                }
                return r2 instanceof RequestTask ? -1 : 0;
            case 3:
                return ((byte[])obj).length - ((byte[])obj2).length;
            case 4:
                MediaCodecInfo info = (MediaCodecInfo)obj;
                MediaCodecInfo info2 = (MediaCodecInfo)obj2;

                // Each Google-prefixed name maps to -1, so Google against non-Google gives -1 and
                // sorts first, while two of the same kind tie.
                return (info.name.startsWith("OMX.google")? -1 : 0) -
                        (info2.name.startsWith("OMX.google")? -1 : 0);
            case 5:
                return getCodecPriority((MediaCodecInfo) obj) - getCodecPriority((MediaCodecInfo) obj2);
            case 6:
                // Reversed operands give descending bitrate: bitrates 500 and 800 return 300, so
                // the 800 format comes first.
                return ((Format) obj2).bitrate - ((Format) obj).bitrate;

            case 7:
                RankedItem first = (RankedItem) obj;
                RankedItem second = (RankedItem) obj2;

                return first.rank - second.rank;
            case 8:
                Map.Entry first1 = (Map.Entry) obj;
                Map.Entry second1 = (Map.Entry) obj2;

                // Negating the Double comparison puts the entry with the larger value first.
                return -(((Double) first1.getValue()).compareTo((Double) second1.getValue()));
            case 9:
                // Type 9 falls into compareViews' default branch, so it orders by top edge rather
                // than by elevation.
                return compareViews((View) obj, (View) obj2);
            case 10:
                    Comparable first3 = (Comparable) obj;
                    Comparable second3 = (Comparable) obj2;

                return first3.compareTo(second3);
            case 11:
                    ToroPlayer option1 = (ToroPlayer) obj;
                    ToroPlayer option2 = (ToroPlayer) obj2;

                    int type1 = option1.getPlayerOrder();
                    int type2 = option2.getPlayerOrder();
                    Rect visibleRect = PlayerVisibility.visibleRect;
                    // Ascending player order, written as a three-way comparison rather than a
                    // subtraction.
                    return type2 < type1 ? +1 : (type2 == type1 ? 0 : -1);

                case 12:
                    return ((Integer) obj).compareTo((Integer) obj2);
                case 13:
                    return ((Comparable<Object>) obj).compareTo(obj2);
                default:
                    Comparable o1 = (Comparable)obj;
                    Object o2 = obj2;

                    return o1.compareTo(o2);
        }
    }

    /**
     * With no argument the comparator uses type 6, descending bitrate.
     */
    public MultiComparator() {
        this(6);
    }

    public MultiComparator(int i) {
        this.comparisonType = i;
    }

    /**
     * The second argument is ignored; an i of 5 selects codec priority, and any other value
     * selects the Google-prefix ordering.
     */
    public MultiComparator(int i, int i2) {
        this(i != 5 ? 4 : 5);
    }
}

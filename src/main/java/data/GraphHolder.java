package data;

import android.content.Context;

import com.graphhopper.GraphHopper;

/** The routing graph, loaded into hopper on the first route. */
public final class GraphHolder {
    public final Context context;
    public GraphHopper hopper;

    public GraphHolder(Context context) {
        this.context = context;
    }
}

/*
 * A thread that, when run, turns a map of string parameters into a query-only URL and passes it to
 * UrlFetcher.fetch.
 */
package app.net;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class QueryUrlThread extends Thread
{
    final Map params;

    QueryUrlThread(NetworkActivity activity, Map params)
    {
        super();
        this.params = params;
    }

    // Appends every parameter as a query parameter and hands the resulting URL to the fetcher.
    public final void run()
    {
        Map params = this.params;
        // Starting from an empty URI leaves only the query, so params {a=1, b=2} become
        // "?a=1&b=2", in the map's key iteration order.
        Uri.Builder builder = Uri.parse("").buildUpon();
        Set<String> keys = params.keySet();
        Iterator iterator = keys.iterator();

        while (iterator.hasNext())
        {
            // Keys and values are cast to String, so any other type throws ClassCastException
            // inside the loop.
            String key = (String) iterator.next();
            builder.appendQueryParameter(key, (String) params.get(key));
        }

        Uri uri = builder.build();
        String query = uri.toString();
        UrlFetcher.fetch(query);
    }
}

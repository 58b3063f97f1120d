/*
 * Routes site-map content URIs nested under a gathering to the "site_maps" table by handing the
 * base provider a matcher and a table name. The static getContentUri helpers build URIs that fit
 * the two registered patterns, so callers and matcher agree on one shape.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class SiteMapProvider extends AbstractProvider {

    public static String AUTHORITY = "org.nalip.gd.events.SiteMapProvider";
    public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // Code 1 matches the whole site-map list of one gathering; code 2 matches one site map in
        // it, such as gatherings/7/site_maps/3.
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/site_maps", 1);
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/site_maps/#", 2);
    }

    public static Uri getContentUri(long gatheringId) {
        return Uri.parse("content://" + AUTHORITY + "/gatherings/" + gatheringId + "/site_maps");
    }

    /**
     * Appends the site-map id to the list URI, so gathering 7 and site map 3 give the code-2 shape
     * ending in /gatherings/7/site_maps/3.
     */
    public static Uri getContentUri(long gatheringId, long siteMapId) {
        return ContentUris.withAppendedId(getContentUri(gatheringId), siteMapId);
    }

    @Override
    UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    @Override
    String getPrimaryTableName() {
        return "site_maps";
    }

}

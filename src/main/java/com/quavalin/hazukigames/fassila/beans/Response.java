/*
 * Holds one answer in a level: the player's typed response, a chosen suggestion and the accepted
 * answers as a ";"-separated string, and shows the suggestion as a list row. buildView inflates
 * list_item_response only when no view is recycled, then shows the suggestion at size 18 in a font
 * picked from the level type. isCorrect accepts either a suggestion equal to the whole accepted
 * string or a response within edit distance 2 of any one accepted answer.
 */
package com.quavalin.hazukigames.fassila.beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavalin.hazukigames.beans.Adaptable;
import com.quavalin.hazukigames.fassila.ui.GameEssential;
import com.quavalin.hazukigames.fassila.ui.R;
import com.quavalin.hazukigames.utils.Utils;

import org.apache.commons.lang3.StringUtils;

public class Response implements Adaptable {

    private String levelType;
    private String title;
    private String url;
    private String trackId;
    private String response;
    private String suggestion;
    /**
     * One or more accepted answers separated by ";", read by isCorrect.
     */
    private String correctResponse;

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Only used to load the typeface.
     */
    private Context context;

    public String getCorrectResponse() {
        return correctResponse;
    }

    public void setCorrectResponse(String correctResponse) {
        this.correctResponse = correctResponse;
    }

    public Response(Context c) {
        context = c;
    }

    @Override
    public View buildView(View convertView, LayoutInflater inflater) {
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), null);
            return buildAdvancedView(convertView);
        } else {
            return buildAdvancedView(convertView);
        }
    }


    private View buildAdvancedView(View convertedView) {
        TextView responseUI = (TextView) convertedView.findViewById(R.id.responseTxtUI);
        // Size and font are reset on every bind, so a recycled view cannot keep another row's
        // style.
        responseUI.setTextSize(18);
        // A level type whose lowercase form equals GameEssential.GHARBI gets KidZone.ttf; null or
        // any other type gets arabic8.ttf.
        responseUI.setTypeface(Utils.getTypeFace(context, levelType != null && GameEssential.GHARBI.equals(levelType.toLowerCase()) ? "KidZone.ttf" : "arabic8.ttf"));
        responseUI.setText(suggestion);
        return convertedView;
    }

    public boolean isCorrect() {
        // Groups as (suggestion equals correctResponse) or fuzzy; with correctResponse "cat;dog",
        // suggestion "cat" fails the exact test, but response "cta" passes (distance 2 to "cat").
        return suggestion != null && suggestion.equals(correctResponse) || checkFuzzyResponse(response, correctResponse);
    }

    // true if any ";"-separated element of set equals elementToCheck, ignoring case
    public boolean checkResponse(String elementToCheck, String set) {
        // A null set gives false; "" splits to one empty element, which matches only an empty
        // elementToCheck.
        if (set == null || set.split(";") == null || set.split(";").length <= 0) {
            return false;
        }
        for (String element : set.split(";")) {
            if (element != null && elementToCheck != null && element.toLowerCase().equals(elementToCheck.toLowerCase())) {
                return true;
            }

        }
        return false;
    }

    // true if any ";"-separated element of set is within an edit distance of 2 from elementToCheck, ignoring case
    public boolean checkFuzzyResponse(String elementToCheck, String set) {
        // split drops trailing empties, so "cat;" yields just "cat"; a set of "" still matches any
        // response up to two characters.
        if (set == null || set.split(";") == null || set.split(";").length <= 0) {
            return false;
        }
        for (String element : set.split(";")) {
            // Below 3 allows two inserts, deletes or substitutions: "Chat" vs "cat" lowercases to
            // distance 1 and matches.
            if (element != null && elementToCheck != null && StringUtils.getLevenshteinDistance(element.toLowerCase(), elementToCheck.toLowerCase()) < 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_response;
    }
}

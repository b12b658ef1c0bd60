package com.lantatec.util;

import com.lantatec.config.Constant;

import java.util.ArrayList;

public class BoldTextPositionHolder {
    /**
     * Indexed by message number, so message numbers must be 0 to 14.
     */
    private static Object[] holder = new Object[Constant.NEWSTOSHOWCOUNT];

    /**
     * Positions refer to the returned string with all markers removed.
     */
    public static String parseAndSetboldLocation(int messagenumber, String message) {
        setLocation(messagenumber, message);
        return message.replaceAll(Constant.TEXT_TOKEN, "");
    }

    public static void setLocation(int messagenumber, String message) {
        int fIndex = 0, counter = 0;//search index in the message and number of marker characters seen so far
        ArrayList<Integer> position = new ArrayList<Integer>();
        while (true) {
            fIndex = message.indexOf(Constant.TEXT_TOKEN, fIndex);
            if(fIndex==-1){//if no further &&& is found in the string we break out of loop
                break;
            }
            //add the index of &&& as it will be once the preceding markers are removed
            position.add(fIndex-counter);
            counter = counter+3;
            fIndex = fIndex+3; // Because if we don't, we're gonna test every superfluous index from within &&&
        }
        // On an odd marker count, nothing is stored and any earlier list for that number stays.
        if (position.size()%2 == 0){//only store when the markers come in pairs
            holder[messagenumber] = position;
        }
    }
    public static ArrayList<Integer> getLocation(int messagenumber) {
        return (ArrayList<Integer>) holder[messagenumber];
    }
    public static void cleanHolder() {
        if(holder != null) {
            holder = new Object[holder.length];
        }
    }
}

/*
 * Parses an XML resource with the pull parser into a string map. Text inside key and value tags is
 * remembered, and each closing entry tag stores the pair if both were seen and then resets them. A
 * parse or I/O error stops reading and returns the pairs stored so far, and null resources give an
 * empty map.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the key/value pairs of the {@code entry} elements of an XML resource into a map.
 */
public class XmlMapLoader {
    public static Map<String, String> loadStringMap(Context context, int resId) {
        Map<String, String> map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                return map;
            }
            XmlPullParser parser = resources.getXml(resId);
            int eventType = parser.getEventType();
            String currentTag = null;
            String key = null;
            String value = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Only the innermost open tag name is kept, and any closing tag clears it, so
                    // text that follows a nested closing tag is ignored.
                    currentTag = parser.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        // An entry missing its key or value is dropped, and a repeated key keeps
                        // the value of its last entry.
                        if (key != null && value != null) {
                            map.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    currentTag = null;
                } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                    // Text under any other tag name, entry included, matches no case and is
                    // skipped.
                    switch (currentTag) {
                        case "key":
                            key = parser.getText();
                            break;
                        case "value":
                            value = parser.getText();
                            break;
                    }
                }
                // Advancing at the end of the loop means the event read before the loop is handled
                // too.
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // skip
        }
        return map;
    }
}

/*
 * Turns a list of strings into one stored string and back, joining the items with the SPLIT
 * separator. The Object overloads cast their argument and forward it to the typed methods.
 */
package fun.code.income.money.greendao;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import core.text.decoder.StringDecoder;

public class StringConverter  {
    public static final String SPLIT = StringDecoder.decode("RQ==");
    public StringConverter() {
    }

    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((ArrayList<String>)entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue(ArrayList<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();

            // Each item, the last one included, is followed by SPLIT: [a, b] gives a + SPLIT + b +
            // SPLIT.
            for (String link : entityProperty) {
                sb.append(link);
                sb.append(SPLIT);
            }

            return sb.toString();
        }
    }

    public ArrayList<String> convertToEntityProperty(String databaseValue) {
        // Null or empty text gives null, so an empty list, which is stored as empty text, reads
        // back as null and not as an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            // String.split treats SPLIT as a regular expression and drops trailing empty pieces,
            // so the final separator adds no empty item.
            String[] linksArr = databaseValue.split(SPLIT);
            return new ArrayList<String>(Arrays.asList(linksArr));
        }
    }

}

/*
 * Builds a map from integer ids to record-type objects once, at class load, and looks objects up
 * by id, returning the entry for id 0 when an id is absent. Most objects are constructed with
 * their own id; id 17 maps to an EmptyRecordType built without one.
 */
package app.radio.bands;

import model.DefaultRecordType;
import model.EmptyRecordType;
import model.ExtendedRecordType;
import model.PrimaryRecordType;
import model.QuaternaryRecordType;
import model.RecordType;
import model.SecondaryRecordType;
import model.TertiaryRecordType;

import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

public abstract class RecordTypeRegistry {
   /**
    * Declared as a raw map, so get returns Object and getType must cast; the map is public and
    * callers can change it.
    */
   public static final LinkedHashMap typesById;

   static {
      LinkedHashMap<Integer, RecordType> map = new LinkedHashMap();
      map.put(0, new DefaultRecordType(0));
      map.put(1, new PrimaryRecordType(1));
      map.put(2, new PrimaryRecordType(2));
      map.put(3, new ExtendedRecordType(3));
      map.put(4, new SecondaryRecordType(4));
      map.put(5, new SecondaryRecordType(5));
      map.put(6, new SecondaryRecordType(6));
      map.put(7, new SecondaryRecordType(7));
      map.put(8, new ExtendedRecordType(8));
      map.put(9, new ExtendedRecordType(9));
      map.put(10, new ExtendedRecordType(10));
      map.put(11, new DefaultRecordType(11));
      map.put(12, new SecondaryRecordType(12));
      map.put(13, new TertiaryRecordType(13));
      map.put(14, new DefaultRecordType(14));
      map.put(15, new ExtendedRecordType(15));
      map.put(16, new PrimaryRecordType(16));
      map.put(17, new EmptyRecordType());
      map.put(18, new TertiaryRecordType(18));
      // Inserted before 19, so iteration lists 20 ahead of 19; lookups by key are unaffected.
      map.put(20, new QuaternaryRecordType(20));
      map.put(19, new TertiaryRecordType(19));
      map.put(2147483646, new ExtendedRecordType(2147483646));
      map.put(2147483644, new QuaternaryRecordType(2147483644));
      map.put(2147483645, new QuaternaryRecordType(2147483645));
      typesById = map;
   }

   // Unknown ids fall back to the entry for id 0.
   public static RecordType getType(int recordId) {
      LinkedHashMap types = typesById;
      Object recordType = types.get(recordId);
      // For example, getType(21) finds nothing and returns the DefaultRecordType built with 0.
      if (recordType == null) {
         Integer defaultId = 0;
         recordType = types.get(defaultId);
         // Reached only if id 0 has been removed from the public map; containsKey tells an absent
         // key from one mapped to null, and the latter case returns null.
         if (recordType == null && !types.containsKey(defaultId)) {
            throw new NoSuchElementException("Key " + defaultId + " is missing in the map.");
         }
      }
      return (RecordType)recordType;
   }
}

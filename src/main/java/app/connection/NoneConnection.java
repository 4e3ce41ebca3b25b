/*
 * Copies picked content into the app cache, tags cells as primary, merges old and new cell lists,
 * creates crypto engines and answers platform channel calls. copyToCache opens the uri and makes a
 * random subdirectory. It names the copy through sanitizeFileName and getExtension, checks the
 * target with resolveSafeFile and then streams the bytes. The visit methods return copies of cells
 * that carry a new PrimaryConnection, and mergeCellLists uses that class to split each list into
 * primary cells and cells of other sources. For matched cells it merges signal readings through
 * minNullable. The only instance state is kind, which is set once in the constructors and is read
 * by getInstance, equals, hashCode and toString.
 */
package app.connection;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.google.crypto.tink.subtle.EngineWrapper;

import collections.CollectionFunctions;
import collections.IterableFunctions;

import reflect.Intrinsics;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import cell.CdmaCell;
import cell.Cell;
import cell.CellVisitor;
import cell.GsmCell;
import cell.LteCell;
import cell.NrCell;
import cell.TdscdmaCell;
import cell.WcdmaCell;

import q1.d_2;

import signal.GsmSignal;
import signal.WcdmaSignal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class NoneConnection implements Connection, MethodChannel.MethodCallHandler, EngineWrapper, CellVisitor {

    public NoneConnection() {
        // With kind 14, every switch on kind takes its default branch: equals, hashCode and
        // toString use Object's versions, and getInstance returns a Signature.
        kind = 14;
    }

    public static volatile NoneConnection instance;

    // Selects the behaviour of equals, hashCode, toString and b.
    public final int kind;

    /**
     * Kind 0 gives class-based equality and a fixed hash and string; kinds 3 and 4 make
     * getInstance return a Cipher or a KeyPairGenerator.
     */
    public NoneConnection(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a dotted, sanitized extension, or null when none can be found. For content uris it
     * maps the resolver's MIME type to an extension. Other uris get it from the file path, e.g.
     * "/x/photo.jpeg" gives "jpeg" and then ".jpeg".
     */
    public static String getExtension(d_2 context, Uri uri) {
        String ext;
        try {
            if (uri.getScheme().equals("content")) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                ext = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception e) {
            // Any failure here returns null instead of throwing; for example, a uri with a null
            // scheme fails at equals.
            return null;
        }

        // A null or empty extension gives null, so copyToCache can use its own fallback.
        if (ext != null && !ext.isEmpty()) {
            return "." + sanitizeFileName(ext);
        } else {
            return null;
        }
    }

    // Copies the content behind the uri into a new cache subdirectory and returns the copy's path, or null on failure.
    public static String copyToCache(d_2 context, Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            // Each call gets a fresh UUID-named directory, so two copies with the same display
            // name do not overwrite each other.
            String cacheSubdir = UUID.randomUUID().toString();
            File cacheFile = new File(context.getCacheDir(), cacheSubdir);
            cacheFile.mkdir();
            cacheFile.deleteOnExit();
            String fileName = null;
            // Asks only for the display name column; a null cursor or an empty result leaves
            // fileName null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
                    // sanitizeFileName keeps only the last path segment, so a display name cannot
                    // place the file in another directory.
                    fileName = sanitizeFileName(cursor.getString(0));
                }
            }
            String extension = getExtension(context, uri);
            // Without a display name the copy is called "image_picker" plus the extension, with
            // ".jpg" when no extension was found either.
            if (fileName == null) {
                Log.w("FileUtils", "Cannot get file name for " + uri);
                if (extension == null) {
                    extension = ".jpg";
                }
                fileName = "image_picker" + extension;
            } else if (extension != null) {
                // Replaces the text after the name's last dot with the resolved extension, e.g.
                // "photo.heic" with ".jpg" gives "photo.jpg", and "photo" gives "photo.jpg".
                fileName = fileName.substring(0, fileName.lastIndexOf('.') >= 0 ? fileName.lastIndexOf('.') : fileName.length()) + extension;
            }
            // The subdirectory's canonical path is passed so the prefix test in resolveSafeFile
            // compares canonical paths on both sides.
            File file = resolveSafeFile(new File(cacheFile, fileName).getPath(), cacheFile.getCanonicalPath());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = stream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();

                return file.getPath();
            }

        } catch (IOException | SecurityException | IllegalArgumentException e) {
            // A rejected path throws IllegalArgumentException in resolveSafeFile and ends here, so
            // the caller gets null as for I/O errors.
            return null;
        }
    }

    /**
     * Returns the smaller value when both are present, otherwise whichever one is present, or null
     * when both are null. For example, (-90, -100) gives -100 and (-90, null) gives -90.
     */
    public static Integer minNullable(Integer a, Integer b) {
        if (a != null && b != null) {
            return Math.min(a, b);
        } else {
            return a == null ? b : a;
        }
    }

    /**
     * Resolves the name to its canonical form and throws IllegalArgumentException unless that path
     * starts with the given directory path; otherwise it returns the unchanged File.
     */
    public static File resolveSafeFile(String fileName, String cacheSubdirPath) throws IOException {
        File file = new File(fileName);
        if (!file.getCanonicalPath().startsWith(cacheSubdirPath)) {
            throw new IllegalArgumentException(
                    "Trying to open path outside of the expected directory. File: " +
                            file.getCanonicalPath() + " was expected to be within directory: "
                            + cacheSubdirPath + ".");
        }
        return file;
    }

    /**
     * Keeps the last '/' segment and replaces each ".." with "_". For example, "a/b/..x" splits to
     * ["a", "b", "..x"] and gives "_x"; a trailing slash as in "abc/" still gives "abc" because
     * split drops trailing empty strings.
     */
    public static String sanitizeFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String[] patterns = new String[]{"..", "/"};
        String[] split = fileName.split("/");
        String newFileName = split[split.length - 1];
        for (String pattern : patterns) {
            newFileName = newFileName.replace(pattern, "_");
        }
        return newFileName;
    }

    /**
     * Each visit method rejects a null cell and hands copyDefault the cell, a new
     * PrimaryConnection and a fixed int per cell type, passing null for the other arguments.
     */
    @Override
    public Object visitTdscdma(TdscdmaCell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        return TdscdmaCell.copyDefault(cell, null, null, new PrimaryConnection(), 191);
    }

    @Override
    public Object visitWcdma(WcdmaCell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        return WcdmaCell.copyDefault(cell, null, null, null, null, new PrimaryConnection(), 191);
    }

    @Override
    public Object visitGsm(GsmCell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        return GsmCell.copyDefault(cell, null, null, null, new PrimaryConnection(), 191);
    }

    @Override
    public Object visitLte(LteCell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        return LteCell.copyDefault(cell, null, null, null, new PrimaryConnection(), 383);
    }

    @Override
    public Object visitNr(NrCell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        return NrCell.copyDefault(cell, null, null, null, null, null, null, new PrimaryConnection(), 191);
    }

    @Override
    public Object visitCdma(CdmaCell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        return CdmaCell.copyDefault(cell, null, null, null, null, new PrimaryConnection(), 383);
    }

    // Merges the primary cells of both lists first, then the cells of other sources; a matched old cell fills in missing values.
    public List<Cell> mergeCellLists(ArrayList<Cell> oldApi, List<Cell> newApi, boolean oldMapped) {
        // Only newApi is checked for null here.
        Intrinsics.checkNotNullParameter(newApi, "newApi");
        ArrayList<Cell> fields = new ArrayList<>();
        for (Cell cell : oldApi) {
            if (cell.getConnection() instanceof PrimaryConnection) {
                fields.add(cell);
            }
        }
        ArrayList<Cell> newManualFields = new ArrayList<>();
        Iterator<Cell> newIterator = newApi.iterator();
        while (newIterator.hasNext()) {
            Cell cell = newIterator.next();
            if (cell.getConnection() instanceof PrimaryConnection) {
                newManualFields.add(cell);
            }
        }
        // The other-source lists are the inputs minus their primary cells; removeAll goes by
        // equals, so a non-primary cell that equals a primary one is dropped as well.
        ArrayList<Cell> fieldsOtherSources = CollectionFunctions.toMutableList(oldApi);
        fieldsOtherSources.removeAll(fields);
        ArrayList<Cell> newCellsOtherSources = CollectionFunctions.toMutableList(newApi);
        newCellsOtherSources.removeAll(newManualFields);
        ArrayList<Cell> merged = new ArrayList<>();
        // With no new primary cells, the old ones are kept. With new ones, they replace the old
        // list; only when oldMapped is set and there is exactly one new primary cell is it merged
        // with its old match first.
        if (!newManualFields.isEmpty()) {
            if (oldMapped && newManualFields.size() <= 1) {
                ArrayList<Cell> old = CollectionFunctions.toMutableList(fields);
                ArrayList<Cell> mergedFields = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(newManualFields));
                for (Cell newCell : newManualFields) {
                    Cell result = newCell;
                    // CDMA, GSM, WCDMA and LTE cells look for an old cell of the same type with
                    // the same id, taking the first match; NR and TD-SCDMA cells pass through
                    // unchanged.
                    if (newCell instanceof CdmaCell) {
                        Iterator<Cell> iterator = old.iterator();
                        Cell cell;
                        while (true) {
                            if (!iterator.hasNext()) {
                                cell = null;
                                break;
                            }
                            cell = iterator.next();
                            if (cell instanceof CdmaCell && Intrinsics.areEqual(((CdmaCell) cell).id, ((CdmaCell) newCell).id)) {
                                iterator.remove();
                                break;
                            }
                        }
                        if (cell != null) {
                            CdmaCell newCdma = (CdmaCell) newCell;
                            CdmaCell cell2 = (CdmaCell) cell;
                            Double newLat = newCdma.latitude;
                            // New coordinates win and old ones only fill nulls, e.g. a null new
                            // latitude with an old 52.1 gives 52.1.
                            Double lat = newLat == null ? cell2.latitude : newLat;
                            Double newLng = newCdma.longitude;
                            Double lng = newLng == null ? cell2.longitude : newLng;
                            // Because lat and lng equal the new values whenever those are
                            // non-null, this is true only when a null coordinate was filled from
                            // the old cell; only then is a copy made.
                            if ((lat == null ? newLat != null : newLat == null || lat.doubleValue() != newLat.doubleValue())
                                    || (lng == null ? newLng != null : newLng == null || lng.doubleValue() != newLng.doubleValue())) {
                                result = CdmaCell.copyDefault(newCdma, null, lat, lng, null, null, 463);
                            }
                        }
                    } else if (newCell instanceof GsmCell) {
                        Iterator<Cell> iterator = old.iterator();
                        Cell cell;
                        while (true) {
                            if (!iterator.hasNext()) {
                                cell = null;
                                break;
                            }
                            cell = iterator.next();
                            if (cell instanceof GsmCell && Intrinsics.areEqual(((GsmCell) cell).id, ((GsmCell) newCell).id)) {
                                iterator.remove();
                                break;
                            }
                        }
                        if (cell != null) {
                            GsmCell newGsm = (GsmCell) newCell;
                            GsmCell cell2 = (GsmCell) cell;
                            GsmSignal newSignal = newGsm.signal;
                            GsmSignal cell2Api = cell2.signal;
                            Integer dbm = newSignal.dbm;
                            Integer oldDbm = cell2Api.dbm;
                            // Equal values, including both null, are kept. Otherwise
                            // minNullable decides, and a -113 from it is replaced by the
                            // larger reading, e.g. -113 and -95 give -95.
                            if (!Intrinsics.areEqual(dbm, oldDbm)) {
                                Integer chosen = minNullable(dbm, oldDbm);
                                // -113 from the helper falls back to the larger of both values
                                if (chosen == null || chosen.intValue() != -113) {
                                    dbm = chosen;
                                } else if (dbm != null && oldDbm != null) {
                                    dbm = Math.max(dbm.intValue(), oldDbm.intValue());
                                } else if (dbm == null) {
                                    dbm = oldDbm;
                                }
                            }
                            Integer newBitErrorRate = newSignal.bitErrorRate;
                            // The bit error rate falls back to the old reading when the new one is
                            // null; a copy is built only if dbm or the bit error rate differs from
                            // the new signal's values.
                            Integer bitErrorRate = newBitErrorRate == null ? cell2Api.bitErrorRate : newBitErrorRate;
                            if (!Intrinsics.areEqual(dbm, newSignal.dbm) || !Intrinsics.areEqual(bitErrorRate, newBitErrorRate)) {
                                result = GsmCell.copyDefault(newGsm, null, null, GsmSignal.copyDefault(newSignal, dbm, bitErrorRate, 4), null, 223);
                            }
                        }
                    } else if (newCell instanceof WcdmaCell) {
                        Iterator<Cell> iterator = old.iterator();
                        Cell cell;
                        while (true) {
                            if (!iterator.hasNext()) {
                                cell = null;
                                break;
                            }
                            cell = iterator.next();
                            if (cell instanceof WcdmaCell && Intrinsics.areEqual(((WcdmaCell) cell).getId(), ((WcdmaCell) newCell).getId())) {
                                iterator.remove();
                                break;
                            }
                        }
                        if (cell != null) {
                            WcdmaCell newWcdma = (WcdmaCell) newCell;
                            WcdmaCell cell2 = (WcdmaCell) cell;
                            WcdmaSignal newSignal = newWcdma.signal;
                            WcdmaSignal cell2Api = cell2.signal;
                            Integer dbm = newSignal.dbm;
                            Integer oldDbm = cell2Api.dbm;
                            Integer mergedDbm;
                            // The same dbm rule as for GSM, with explicit branches. For example, a
                            // null new dbm and an old -80 give -80, and -113 with -70 gives -70.
                            if (!Intrinsics.areEqual(dbm, oldDbm)) {
                                mergedDbm = minNullable(dbm, oldDbm);
                                if (mergedDbm != null && mergedDbm.intValue() == -113) {
                                    if (dbm != null && oldDbm != null) {
                                        mergedDbm = Math.max(dbm.intValue(), oldDbm.intValue());
                                    } else if (dbm == null) {
                                        mergedDbm = oldDbm;
                                    } else {
                                        mergedDbm = dbm;
                                    }
                                }
                            } else {
                                mergedDbm = dbm;
                            }
                            // An old psc that is null or at most zero is replaced by a non-null
                            // new psc, e.g. old 0 and new 120 give 120; otherwise the old psc
                            // stays.
                            Integer minPSC = cell2.psc;
                            if (minPSC == null || minPSC.intValue() <= 0) {
                                Integer newPsc = newWcdma.psc;
                                if (newPsc != null) {
                                    minPSC = newPsc;
                                }
                            }
                            // Unlike the signal fields, the old lac wins here, and the new lac is
                            // used only when the old one is null.
                            Integer minLac = cell2.lac;
                            if (minLac == null) {
                                minLac = newWcdma.lac;
                            }
                            // rscp, ecNo and the bit error rate take the new value and fall back
                            // to the old one when the new one is null.
                            Integer rscp = newSignal.rscp;
                            if (rscp == null) {
                                rscp = cell2Api.rscp;
                            }
                            Integer ecNo = newSignal.ecNo;
                            if (ecNo == null) {
                                ecNo = cell2Api.ecNo;
                            }
                            Integer bitErrorRate = newSignal.bitErrorRate;
                            if (bitErrorRate == null) {
                                bitErrorRate = cell2Api.bitErrorRate;
                            }
                            // A matched WCDMA cell is always rebuilt, even when every merged value
                            // equals the new cell's.
                            result = WcdmaCell.copyDefault(newWcdma, null, minLac, minPSC, WcdmaSignal.copyDefault(newSignal, mergedDbm, bitErrorRate, rscp, ecNo, 4), null, 211);
                        }
                    } else if (newCell instanceof LteCell) {
                        Iterator<Cell> iterator = old.iterator();
                        Cell cell;
                        while (true) {
                            if (!iterator.hasNext()) {
                                cell = null;
                                break;
                            }
                            cell = iterator.next();
                            if (cell instanceof LteCell && Intrinsics.areEqual(((LteCell) cell).getId(), ((LteCell) newCell).getId())) {
                                iterator.remove();
                                break;
                            }
                        }
                        if (cell != null) {
                            LteCell newLte = (LteCell) newCell;
                            LteCell cell2 = (LteCell) cell;
                            // LTE leaves the field-by-field merging to the signal's own merge
                            // method.
                            result = LteCell.copyDefault(newLte, null, null, newLte.signal.merge(cell2.signal), null, 447);
                        }
                    }
                    mergedFields.add(result);
                }
                // The result holds the merged new primary cells in order, followed by the old
                // primary cells that matched nothing.
                newManualFields = CollectionFunctions.toMutableList(mergedFields);
                if (!old.isEmpty()) {
                    newManualFields.addAll(old);
                }
            }
            fields = newManualFields;
        }

        merged.addAll(fields);
        // Other-source cells: when there are no old ones the new list is used; when there are no
        // new ones the old list stays; otherwise they are merged.
        if (fieldsOtherSources.isEmpty()) {
            fieldsOtherSources = newCellsOtherSources;
        } else if (!newCellsOtherSources.isEmpty()) {
            ArrayList<Cell> old = CollectionFunctions.toMutableList(fieldsOtherSources);
            ArrayList<Cell> mergedOthers = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(newCellsOtherSources));
            for (Cell newCell : newCellsOtherSources) {
                Cell result = newCell;
                if (newCell instanceof GsmCell) {
                    Iterator<Cell> iterator = old.iterator();
                    Cell cell;
                    while (true) {
                        if (!iterator.hasNext()) {
                            cell = null;
                            break;
                        }
                        cell = iterator.next();
                        // GSM cells of other sources match on id, as primary cells do.
                        if (cell instanceof GsmCell && Intrinsics.areEqual(((GsmCell) cell).id, ((GsmCell) newCell).id)) {
                            iterator.remove();
                            break;
                        }
                    }
                    if (cell != null) {
                        GsmCell newGsm = (GsmCell) newCell;
                        GsmCell cell3 = (GsmCell) cell;
                        GsmSignal newSignal = newGsm.signal;
                        Integer dbm = newSignal.dbm;
                        Integer oldDbm = cell3.signal.dbm;
                        if (!Intrinsics.areEqual(dbm, oldDbm)) {
                            Integer chosen = minNullable(dbm, oldDbm);
                            if (chosen == null || chosen.intValue() != -113) {
                                dbm = chosen;
                            } else if (dbm != null && oldDbm != null) {
                                dbm = Math.max(dbm.intValue(), oldDbm.intValue());
                            } else if (dbm == null) {
                                dbm = oldDbm;
                            }
                        }
                        // Copies only when the merged dbm differs from the new reading; the lac
                        // then comes from the old cell, or from the new one when the old lac is
                        // null.
                        if (!Intrinsics.areEqual(dbm, newSignal.dbm)) {
                            Integer minLac = cell3.lac;
                            if (minLac == null) {
                                minLac = newGsm.lac;
                            }
                            result = GsmCell.copyDefault(newGsm, null, minLac, GsmSignal.copyDefault(newSignal, dbm, null, 6), null, 219);
                        }
                    }
                } else if (newCell instanceof WcdmaCell) {
                    Iterator<Cell> iterator = old.iterator();
                    Cell cell;
                    while (true) {
                        if (!iterator.hasNext()) {
                            cell = null;
                            break;
                        }
                        cell = iterator.next();
                        // WCDMA cells of other sources match on psc rather than on id.
                        if (cell instanceof WcdmaCell && Intrinsics.areEqual(((WcdmaCell) cell).psc, ((WcdmaCell) newCell).psc)) {
                            iterator.remove();
                            break;
                        }
                    }
                    if (cell != null) {
                        WcdmaCell newWcdma = (WcdmaCell) newCell;
                        WcdmaCell cell3 = (WcdmaCell) cell;
                        WcdmaSignal newSignal = newWcdma.signal;
                        Integer dbm = newSignal.dbm;
                        Integer oldDbm = cell3.signal.dbm;
                        if (!Intrinsics.areEqual(dbm, oldDbm)) {
                            Integer chosen = minNullable(dbm, oldDbm);
                            if (chosen == null || chosen.intValue() != -113) {
                                dbm = chosen;
                            } else if (dbm != null && oldDbm != null) {
                                dbm = Math.max(dbm.intValue(), oldDbm.intValue());
                            } else if (dbm == null) {
                                dbm = oldDbm;
                            }
                        }
                        // Copies only when the merged dbm differs from the new reading; other cell
                        // types of other sources pass through unchanged.
                        if (!Intrinsics.areEqual(dbm, newSignal.dbm)) {
                            result = WcdmaCell.copyDefault(newWcdma, null, null, null, WcdmaSignal.copyDefault(newSignal, dbm, null, null, null, 30), null, 223);
                        }
                    }
                }
                mergedOthers.add(result);
            }
            fieldsOtherSources = CollectionFunctions.toMutableList(mergedOthers);
            // Unmatched old cells of other sources follow the merged new ones.
            if (!old.isEmpty()) {
                fieldsOtherSources.addAll(old);
            }
        }
        // The result lists primary cells first, then cells of other sources.
        merged.addAll(fieldsOtherSources);

        return merged;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the registered providers through the one-argument getInstance;
        // otherwise the given provider is asked directly.
        switch (kind) {
            case 3:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 4:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0:
                // A kind-0 instance equals any NoneConnection, whatever that object's kind; all
                // other kinds compare by identity.
                return Intrinsics.areEqual(other != null ? other.getClass() : null, NoneConnection.class);
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // A constant hash keeps kind-0 hashing consistent with its class-based equals.
                return 1409185751;
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "NoneConnection()";
            default:
                return super.toString();
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every call gets a successful null reply, whatever its method name or arguments.
        result.success(null);
    }
}

/*
 * Jackson model of a keyring sync payload with two string-keyed maps, one of inserted keys, each
 * carrying an armored key block and a time, and one of deleted keys, each carrying only a time.
 * The outer class and both nested types compare and hash by value, so two parsed payloads with the
 * same entries are equal. The maps stay null when the JSON omits them, and equals, hashCode and
 * toString all accept that.
 */
package com.meltarix.android.pgp.trinity.rest.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;
import java.util.Objects;

public class TrinityPGPKeyRingSync {
    @JsonProperty("insertedKeys")
    private Map<String, InsertedKey> insertedKeys;
    /**
     * A deleted entry holds nothing but its time, so the map key is the only thing that says which
     * key was removed.
     */
    @JsonProperty("deletedKeys")
    private Map<String, DeletedKey> deletedKeys;

    public TrinityPGPKeyRingSync() {
    }

    public Map<String, DeletedKey> getDeletedKeys() {
        return deletedKeys;
    }

    public void setDeletedKeys(Map<String, DeletedKey> deletedKeys) {
        this.deletedKeys = deletedKeys;
    }

    public Map<String, InsertedKey> getInsertedKeys() {
        return insertedKeys;
    }

    public void setInsertedKeys(Map<String, InsertedKey> insertedKeys) {
        this.insertedKeys = insertedKeys;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also accepts subclasses, and a null argument fails it, so
        // equals(null) returns false.
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrinityPGPKeyRingSync)) {
            return false;
        }
        TrinityPGPKeyRingSync that = (TrinityPGPKeyRingSync) o;
        if (!Objects.equals(insertedKeys, that.insertedKeys)) {
            return false;
        }
        return Objects.equals(deletedKeys, that.deletedKeys);
    }

    @Override
    public int hashCode() {
        // A null map adds 0, so a payload with both maps null hashes to 0, as does one whose maps
        // are both empty.
        int result = insertedKeys != null ? insertedKeys.hashCode() : 0;
        result = 31 * result + (deletedKeys != null ? deletedKeys.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TrinityPGPKeyRingSync{" + "insertedKeys=" + insertedKeys + ", deletedKeys=" + deletedKeys + '}';
    }

    /**
     * One inserted entry, equal to another only when both the armored text and the time match.
     */
    public static class InsertedKey {

        @JsonProperty("armored")
        private String armoredKeyBlock;

        @JsonProperty("time")
        private long timeStamp;

        public InsertedKey() {
        }

        public String getArmoredKeyBlock() {
            return armoredKeyBlock;
        }

        public void setArmoredKeyBlock(String armoredKeyBlock) {
            this.armoredKeyBlock = armoredKeyBlock;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InsertedKey)) {
                return false;
            }

            InsertedKey that = (InsertedKey) o;

            if (timeStamp != that.timeStamp) {
                return false;
            }
            return Objects.equals(armoredKeyBlock, that.armoredKeyBlock);
        }

        @Override
        public int hashCode() {
            int result = armoredKeyBlock != null ? armoredKeyBlock.hashCode() : 0;
            // Folds the 64-bit time into an int by XOR of its high and low halves; for timeStamp =
            // 2^32 + 5 the high half is 1, 5 XOR 1 is 4, and 4 is added after 31 times the text
            // hash.
            result = 31 * result + (int) (timeStamp ^ (timeStamp >>> 32));
            return result;
        }

        @Override
        public String toString() {
            return "InsertedKey{" + "armoredKeyBlock='" + armoredKeyBlock + '\'' + ", timeStamp=" + timeStamp + '}';
        }
    }

    /**
     * Needs only its time, since the map key says which key was deleted.
     */
    public static class DeletedKey {

        @JsonProperty("time")
        private long timeStamp;

        public DeletedKey() {
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeletedKey)) {
                return false;
            }
            DeletedKey that = (DeletedKey) o;
            // Equality rests on the time alone, so two deletions with the same time are equal.
            return timeStamp == that.timeStamp;
        }

        @Override
        public int hashCode() {
            return (int) (timeStamp ^ (timeStamp >>> 32));
        }

        @Override
        public String toString() {
            return "DeletedKey{" + "timeStamp=" + timeStamp + '}';
        }
    }
}

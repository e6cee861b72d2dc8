/*
 * Holds a backup subfolder's server resource key and name as an immutable pair, built only through
 * create.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

/**
 * This represents one auto backup folder for SmartDrive.
 */
class BackupSubfolder {

    private final String resKey;
    private final String name;

    private BackupSubfolder(String resKey, String name) {
        this.resKey = resKey;
        this.name = name;
    }

    static BackupSubfolder create(String resKey, String name) {
        return new BackupSubfolder(resKey, name);
    }

    public String getResKey() {
        return resKey;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Equality needs both fields to match, and getCurrentBackupSubfolder relies on this to
        // tell whether the cached subfolder is still the one a caller saw as full. Both fields
        // must be non-null, since equals and hashCode dereference them.
        BackupSubfolder that = (BackupSubfolder) o;
        return resKey.equals(that.resKey) && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = resKey.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BackupSubfolder{");
        sb.append("resKey='").append(resKey).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

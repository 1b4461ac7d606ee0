/*
 * Immutable record of an item's id, name and reference text, used as the row data that
 * DurudAdapter displays and maps back to ids.
 */
package com.renbefen.punjsurah.psutils;

public class DListSet {

    private final int _id;
    private final String _name;
    private final String _refrence;

    public DListSet(int _id, String _name, String _refrence) {
        this._id = _id;
        this._name = _name;
        this._refrence = _refrence;
    }

    public int getID() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getRefrence() {
        return _refrence;
    }
}

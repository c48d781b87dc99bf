// Stands in for com.google.firebase.firestore.FirebaseFirestore (Firebase Firestore, not served): reads
// each document from the JSON file <stubs.data>/firestore/<collection>/<document>.json, where the
// system property stubs.data defaults to "stubs/data" under the working directory.
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static void setLoggingEnabled(boolean enabled) {
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(new File(new File(System.getProperty("stubs.data", "stubs/data"), "firestore"), path));
    }
}

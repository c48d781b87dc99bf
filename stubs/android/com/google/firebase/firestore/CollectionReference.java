// Stands in for com.google.firebase.firestore.CollectionReference (Firebase Firestore, not served): a
// folder of document files (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.io.File;

public class CollectionReference {
    private final File dir;

    CollectionReference(File dir) {
        this.dir = dir;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(new File(dir, path + ".json"));
    }
}

// Stands in for com.google.firebase.firestore.DocumentReference (Firebase Firestore, not served): one
// document file (see FirebaseFirestore). get() reads it off the main thread; the Task's listeners run
// on the main thread. A missing or unreadable file fails the Task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentReference {
    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                source.setResult(new DocumentSnapshot(json));
            } catch (Exception e) {
                source.setException(e);
            }
        }, "firestore-get").start();
        return source.getTask();
    }
}

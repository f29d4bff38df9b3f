/*
 * Loads a saved note from its JSON file and places its elements into a note layout. load reads and
 * parses the file on an I/O thread, sets the layout's id, type and width, then emits one rebuilt
 * element per saved state. On the main thread each element passes through ElementAdder, and on
 * completion a scroll task is posted to the layout. readToString supplies the file contents as
 * UTF-8 text.
 */
package com.pelrinia.printer.util.save;

import com.bumptech.glide.FileBitmapFunctions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.NoteScrollTask;
import com.pelrinia.printer.diy.view.element.Element;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class NodeLoader implements ILoader {

    /**
     * Sizes a byte array from the file length, reads the file into it and decodes it as UTF-8.
     * Exceptions are caught and printed here, so callers get a string back instead of an
     * exception.
     */
    private String readToString(File file) {
        // 得到文件的字节总数
        int length = Long.valueOf(file.length()).intValue();
        byte[] data = new byte[length];

        // 将文件内容读取到字节数组中
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
            inputStream.read(data);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 字节数组转字符串
        String dataStr = null;
        try {
            dataStr = new String(data, "UTF-8");
        } catch (final UnsupportedEncodingException ex) {
            System.err.println("The OS does not support UTF-8");
            ex.printStackTrace();
        }
        return dataStr;
    }

    @Override
    public void load(long noteId, int type, NoteLayout noteLayout, ResultListener callback) {
        Observable.create((ObservableOnSubscribe<Element>) emitter -> {
            // 读取节点文件
            File noteJsonFile = FileBitmapFunctions.Companion.getNoteJsonFile(noteId);
            Note note = null;

            // 节点文件已存在，则读取节点
            if (noteJsonFile.exists()) {
                // 读取到String
                String jsonStr = readToString(noteJsonFile);

                // 转换为Note数据
                GsonBuilder gson = new GsonBuilder();
                // The adapter picks the concrete State subclass from each entry's type field,
                // because Gson cannot create the abstract State itself.
                gson.registerTypeAdapter(State.class, new StateDeserializer());
                Gson gsonCompat = gson.create();
                note = (Note) gsonCompat.fromJson(jsonStr, Note.class);
            }

            // When no file exists, nothing is emitted and no element is added.
            if (note == null) return;

            // These assignments run on the I/O thread, before any element is emitted.
            noteLayout.noteId = noteId;
            noteLayout.currentType = type;
            noteLayout.setWidthMm(note.width);

            for (State state : note.states) {
                // Elements are built here on the I/O thread and are attached later on the main
                // thread by ElementAdder, in saved order.
                emitter.onNext(state.toElement(noteLayout));
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ElementAdder(noteLayout))
                .doOnComplete(() -> noteLayout.post(new NoteScrollTask(1, noteLayout)))
                .subscribe(element -> { }, Throwable::printStackTrace);
    }
}

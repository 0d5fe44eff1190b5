/*
 * Holds one multiple-choice question: its id, title, answer options and the correct option, which
 * ModelQuiz requires to appear among the options. GsonUtil fills the public fields when ModelQuiz
 * parses the config. Parcelable lets an item travel between Android components: writeToParcel
 * writes the id, title, answer list and then the right answer, and CREATOR reads them back in that
 * same order.
 */
package com.example.pray_daily.modules.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class ConfQuizItem implements Parcelable {
    public int quizId ;
    public String quizTitle;
    public List<String> quizAnswer;
    public String rightAnswer;

    public static final Creator<ConfQuizItem> CREATOR = new Creator<ConfQuizItem>() {
        @Override
        public ConfQuizItem createFromParcel(Parcel source) {
            // Reads must match writeToParcel's order exactly, or the title and right answer, both
            // strings, would be read into each other's fields.
            ConfQuizItem confQuizItem = new ConfQuizItem();
            confQuizItem.setQuizId(source.readInt());
            confQuizItem.setQuizTitle(source.readString());
            confQuizItem.setQuizAnswer(source.createStringArrayList());
            confQuizItem.setRightAnswer(source.readString());
            return confQuizItem;
        }

        @Override
        public ConfQuizItem[] newArray(int size) {
            return new ConfQuizItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }
    public ConfQuizItem() {
    }
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(quizId);
        dest.writeString(quizTitle);
        dest.writeStringList(quizAnswer);
        dest.writeString(rightAnswer);
    }

    public List<String> getQuizAnswer() {
        return quizAnswer;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setQuizAnswer(List<String> quizAnswer) {
        this.quizAnswer = quizAnswer;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }
}

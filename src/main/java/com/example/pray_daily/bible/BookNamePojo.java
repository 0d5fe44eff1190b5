/*
 * Holds a book name together with a book number. equals and hashCode both use the pair, so
 * instances with the same name and number are interchangeable as HashMap keys or HashSet entries.
 * Because setters change those fields, an instance changed while stored in such a collection
 * hashes differently afterwards.
 */
package com.example.pray_daily.bible;

import java.util.Objects;

public class BookNamePojo {

    String bookName;
    int bookNum;

    public BookNamePojo(String bookName, int bookNum) {
        this.bookName = bookName;
        this.bookNum = bookNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookNamePojo pojo = (BookNamePojo) o;
        return bookNum == pojo.bookNum && Objects.equals(bookName, pojo.bookName);
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookNum() {
        return bookNum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bookName, bookNum);
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }
}

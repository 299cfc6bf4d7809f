package com.syvavia.Models;

/** The leaderboards of an unlock forum. */
public enum UnlockBoardType {
    GLOBAL_BOARD("global");

    private final String boardType;

    UnlockBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getBoardType() {
        return boardType;
    }
}

/*
 * Bundles an invite code String with two int values, drawble and qrCode, all set once by the
 * constructor with no setters, to describe one locally built invite poster.
 */
package com.example.kangsendmall.bean;

/**
 * 邀请海报（本地构建）
 */
public class InviteFriendsBean {
    private String inviteCode;
    private int drawble;
    private int qrCode;

    public InviteFriendsBean(String inviteCode, int drawble, int qrCode) {
        this.inviteCode = inviteCode;
        this.drawble = drawble;
        this.qrCode = qrCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getDrawble() {
        return drawble;
    }

    public int getQrCode() {
        return qrCode;
    }
}

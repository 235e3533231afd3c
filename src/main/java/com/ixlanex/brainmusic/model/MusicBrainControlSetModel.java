package com.ixlanex.brainmusic.model;

public class MusicBrainControlSetModel {
    private MusicBrainControlModel controlModel;
    private MusicBrainControlModel controlModel2;
    private MusicBrainControlModel controlModel3;

    public MusicBrainControlSetModel(MusicBrainControlModel controlModel, MusicBrainControlModel controlModel2, MusicBrainControlModel controlModel3) {
        this.controlModel = controlModel;
        this.controlModel2 = controlModel2;
        this.controlModel3 = controlModel3;
    }

    public MusicBrainControlModel getControlModel() {
        return controlModel;
    }

    public void setControlModel(MusicBrainControlModel controlModel) {
        this.controlModel = controlModel;
    }

    public MusicBrainControlModel getControlModel2() {
        return controlModel2;
    }

    public void setControlModel2(MusicBrainControlModel controlModel2) {
        this.controlModel2 = controlModel2;
    }

    public MusicBrainControlModel getControlModel3() {
        return controlModel3;
    }

    public void setControlModel3(MusicBrainControlModel controlModel3) {
        this.controlModel3 = controlModel3;
    }

}

package com.example.search;

import java.util.ArrayList;

public class CardManager {
    public final ArrayList<String> cardOrder = new ArrayList<>();
    public final ArrayList cards = new ArrayList();
}

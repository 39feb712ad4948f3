package app.advertising.state;

// Receiver set on an AdEventSource to get its ad events.
public  interface AdEventListener {
}

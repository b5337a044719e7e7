package kotlin

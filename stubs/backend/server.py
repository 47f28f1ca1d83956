#!/usr/bin/env python3
"""Stand-in for the app's backend at BusUrl.BASE_URL (port 18080, or argv[1]): sign-in checked
against the users in data.json, and its notices. Web pages are not served."""
import json
import os
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, status=200):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path != "/api/notices":
            return self.answer({}, 404)
        self.answer({"notices": DATA["notices"]})

    def do_POST(self):
        if self.path != "/api/login":
            return self.answer({}, 404)
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8"))
        phone, password = form.get("phone", [""])[0], form.get("password", [""])[0]
        for user in DATA["users"]:
            if user["phone"] == phone and user["password"] == password:
                return self.answer({"ok": True, "token": secrets.token_hex(16), "userNo": user["userNo"],
                                    "tel": phone, "userName": user["userName"]})
        self.answer({"ok": False, "message": "手机号或密码错误"})

    def log_message(self, *args):
        pass


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 18080), Handler).serve_forever()
